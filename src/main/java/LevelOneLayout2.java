import java.io.IOException;

/**
 * Fixed layout for level one. Every entity position is built from multiples of lives and
 * screenWidth.
 */
final class LevelOneLayout2 extends LevelData
{
	/**
	 * load(gs) runs before the ground loop, which reads mapWidth and imageBank's tile layer.
	 * addElement appends, so each list keeps the order written here.
	 */
	public LevelOneLayout2(GameScene gs) throws IOException
	{
		// Load the tile map
			load(gs);
		
		// Add base tile layers on the ground
			for(int x0=0;x0<mapWidth;x0+=imageBank.getTrapLayer().getWidth())
				platforms.addElement(new Scenery(gs,null,imageBank.getTrapTileLayer(),x0,gs.screenHeight,0,0,0));
		
		// Add enemies
			// Standing enemies
			effects.addElement(new Enemy(gs,9*lives,1*screenWidth,0,2));
			// The +16 moves this enemy off the whole-step grid of lives that the others use.
			effects.addElement(new Enemy(gs,58*lives+16,5*screenWidth,0,1));
			effects.addElement(new Enemy(gs,41*lives,5*screenWidth,0,1));
			effects.addElement(new Enemy(gs,22*lives,7*screenWidth,0,2));
			effects.addElement(new Enemy(gs,27*lives,6*screenWidth,0,3));
			effects.addElement(new Enemy(gs,61*lives+16,3*screenWidth,0,2));
			// Hazards
			effects.addElement(new Hazard2(gs,47*lives,6*screenWidth,1));
			effects.addElement(new Hazard2(gs,48*lives,6*screenWidth,1));
			effects.addElement(new Hazard2(gs,49*lives,6*screenWidth,1));
			effects.addElement(new Hazard2(gs,57*lives,7*screenWidth,3));
			effects.addElement(new Hazard2(gs,68*lives,8*screenWidth,2));
			effects.addElement(new Hazard2(gs,70*lives,8*screenWidth,2));
					
		// Add pickups
			// Layer 1
			effects.addElement(new Pickup(gs,2*lives,-1*screenWidth,6));
			// This row of Layer 1 pickups shares a third argument of -1*screenWidth, the only
			// negative one in this level.
			effects.addElement(new Pickup(gs,3*lives,-1*screenWidth,6));
			effects.addElement(new Pickup(gs,4*lives,-1*screenWidth,1));
			effects.addElement(new Pickup(gs,5*lives,-1*screenWidth,6));
			effects.addElement(new Pickup(gs,6*lives,-1*screenWidth,9));
			// Layer 2
			effects.addElement(new Pickup(gs,54*lives,5*screenWidth,4));
			effects.addElement(new Pickup(gs,55*lives,5*screenWidth,4));
			effects.addElement(new Pickup(gs,54*lives,6*screenWidth,4));
			effects.addElement(new Pickup(gs,55*lives,6*screenWidth,4));
			// Layer 3
			effects.addElement(new Pickup(gs,14*lives,1*screenWidth,5));
			effects.addElement(new Pickup(gs,15*lives,1*screenWidth,5));
			effects.addElement(new Pickup(gs,16*lives,1*screenWidth,5));
			effects.addElement(new Pickup(gs,17*lives,1*screenWidth,5));
			effects.addElement(new Pickup(gs,18*lives,1*screenWidth,5));
			effects.addElement(new Pickup(gs,19*lives,1*screenWidth,5));
			// Layer 4
			effects.addElement(new Pickup(gs,31*lives,3*screenWidth+16,2));
			effects.addElement(new Pickup(gs,32*lives,3*screenWidth+16,2));
			effects.addElement(new Pickup(gs,33*lives,3*screenWidth+16,2));
			// Layer 5
			effects.addElement(new Pickup(gs,60*lives,3*screenWidth,5));
			effects.addElement(new Pickup(gs,61*lives,3*screenWidth,5));
			effects.addElement(new Pickup(gs,62*lives,3*screenWidth,1));
			effects.addElement(new Pickup(gs,63*lives,3*screenWidth,5));
			effects.addElement(new Pickup(gs,64*lives,3*screenWidth,5));
			// Layer 6
			effects.addElement(new Pickup(gs,69*lives+16,7*screenWidth,1));
						
		// Add sprites
			effects.addElement(new TimedSprite(gs,31*lives,4*screenWidth));
			effects.addElement(new TimedSprite(gs,37*lives,1*screenWidth));
			effects.addElement(new ItemSprite(gs,6*lives,8*screenWidth,3));
			
		// Add traps
			effects.addElement(new Trap(gs,32*lives,2*screenWidth,0));
			// 4*lives-8 here and 13*lives-16 below sit just short of a whole lives step.
			effects.addElement(new Trap(gs,4*lives-8,6*screenWidth,2));
			effects.addElement(new Trap(gs,13*lives-16,8*screenWidth,3));
			// Homing, walking and patrol enemies go into tiles, not effects, even though they are
			// listed under traps.
			tiles.addElement(new HomingEnemy(gs,53*lives,4*screenWidth));
			tiles.addElement(new WalkingEnemy(gs,69*lives,5*screenWidth));
			tiles.addElement(new PatrolEnemy(gs,16*lives,1*screenWidth));
			tiles.addElement(new PatrolEnemy(gs,39*lives,1*screenWidth-8));
			tiles.addElement(new PatrolEnemy(gs,65*lives,3*screenWidth));
			// This last trap goes back into effects, after the tile enemies.
			effects.addElement(new Trap(gs,78*lives,7*screenWidth,5));
	}
}
