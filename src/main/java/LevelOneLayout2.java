import java.io.IOException;

/**
 * Fixed layout for level one. Every entity position is built from multiples of tileWidth and
 * tileHeight.
 */
final class LevelOneLayout2 extends LevelData
{
	/**
	 * load(gs) runs before the ground loop, which reads screenWidth and imageBank's tile layer.
	 * addElement appends, so each list keeps the order written here.
	 */
	public LevelOneLayout2(GameScene gs) throws IOException
	{
		// Copy the scene's lists and sizes
			load(gs);
		
		// Add base tile layers on the ground
			for(int x0=0;x0<screenWidth;x0+=imageBank.getMorningHighColumnLayer().getWidth())
				backActors.addElement(new Scenery(gs,null,imageBank.getMorningLowColumnLayer(),x0,gs.screenHeight,0,0,0));
		
		// Add enemies
			// Standing enemies
			gameObjects.addElement(new Enemy(gs,9*tileWidth,1*tileHeight,0,2));
			// The +16 moves this enemy off the whole-step grid of tileWidth that the others use.
			gameObjects.addElement(new Enemy(gs,58*tileWidth+16,5*tileHeight,0,1));
			gameObjects.addElement(new Enemy(gs,41*tileWidth,5*tileHeight,0,1));
			gameObjects.addElement(new Enemy(gs,22*tileWidth,7*tileHeight,0,2));
			gameObjects.addElement(new Enemy(gs,27*tileWidth,6*tileHeight,0,3));
			gameObjects.addElement(new Enemy(gs,61*tileWidth+16,3*tileHeight,0,2));
			// Hazards
			gameObjects.addElement(new Hazard2(gs,47*tileWidth,6*tileHeight,1));
			gameObjects.addElement(new Hazard2(gs,48*tileWidth,6*tileHeight,1));
			gameObjects.addElement(new Hazard2(gs,49*tileWidth,6*tileHeight,1));
			gameObjects.addElement(new Hazard2(gs,57*tileWidth,7*tileHeight,3));
			gameObjects.addElement(new Hazard2(gs,68*tileWidth,8*tileHeight,2));
			gameObjects.addElement(new Hazard2(gs,70*tileWidth,8*tileHeight,2));
					
		// Add pickups
			// Layer 1
			gameObjects.addElement(new Pickup(gs,2*tileWidth,-1*tileHeight,6));
			// This row of Layer 1 pickups shares a third argument of -1*tileHeight, the only
			// negative one in this level.
			gameObjects.addElement(new Pickup(gs,3*tileWidth,-1*tileHeight,6));
			gameObjects.addElement(new Pickup(gs,4*tileWidth,-1*tileHeight,1));
			gameObjects.addElement(new Pickup(gs,5*tileWidth,-1*tileHeight,6));
			gameObjects.addElement(new Pickup(gs,6*tileWidth,-1*tileHeight,9));
			// Layer 2
			gameObjects.addElement(new Pickup(gs,54*tileWidth,5*tileHeight,4));
			gameObjects.addElement(new Pickup(gs,55*tileWidth,5*tileHeight,4));
			gameObjects.addElement(new Pickup(gs,54*tileWidth,6*tileHeight,4));
			gameObjects.addElement(new Pickup(gs,55*tileWidth,6*tileHeight,4));
			// Layer 3
			gameObjects.addElement(new Pickup(gs,14*tileWidth,1*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,15*tileWidth,1*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,16*tileWidth,1*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,17*tileWidth,1*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,18*tileWidth,1*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,19*tileWidth,1*tileHeight,5));
			// Layer 4
			gameObjects.addElement(new Pickup(gs,31*tileWidth,3*tileHeight+16,2));
			gameObjects.addElement(new Pickup(gs,32*tileWidth,3*tileHeight+16,2));
			gameObjects.addElement(new Pickup(gs,33*tileWidth,3*tileHeight+16,2));
			// Layer 5
			gameObjects.addElement(new Pickup(gs,60*tileWidth,3*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,61*tileWidth,3*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,62*tileWidth,3*tileHeight,1));
			gameObjects.addElement(new Pickup(gs,63*tileWidth,3*tileHeight,5));
			gameObjects.addElement(new Pickup(gs,64*tileWidth,3*tileHeight,5));
			// Layer 6
			gameObjects.addElement(new Pickup(gs,69*tileWidth+16,7*tileHeight,1));
						
		// Add sprites
			gameObjects.addElement(new TimedSprite(gs,31*tileWidth,4*tileHeight));
			gameObjects.addElement(new TimedSprite(gs,37*tileWidth,1*tileHeight));
			gameObjects.addElement(new ItemSprite(gs,6*tileWidth,8*tileHeight,3));
			
		// Add traps
			gameObjects.addElement(new Trap(gs,32*tileWidth,2*tileHeight,0));
			// 4*tileWidth-8 here and 13*tileWidth-16 below sit just short of a whole tileWidth step.
			gameObjects.addElement(new Trap(gs,4*tileWidth-8,6*tileHeight,2));
			gameObjects.addElement(new Trap(gs,13*tileWidth-16,8*tileHeight,3));
			// Homing, walking and patrol enemies go into enemies, not gameObjects, even though they are
			// listed under traps.
			enemies.addElement(new HomingEnemy(gs,53*tileWidth,4*tileHeight));
			enemies.addElement(new WalkingEnemy(gs,69*tileWidth,5*tileHeight));
			enemies.addElement(new PatrolEnemy(gs,16*tileWidth,1*tileHeight));
			enemies.addElement(new PatrolEnemy(gs,39*tileWidth,1*tileHeight-8));
			enemies.addElement(new PatrolEnemy(gs,65*tileWidth,3*tileHeight));
			// This last trap goes back into gameObjects, after the enemies.
			gameObjects.addElement(new Trap(gs,78*tileWidth,7*tileHeight,5));
	}
}
