import java.io.IOException;

/**
 * Fixed layout for level two. It is built like level one, plus a background layer and an Npc.
 */
final class LevelTwoLayout2 extends LevelData
{
	/**
	 * After the ground tiles, one background Scenery is placed at screenWidth/2 with a null tile
	 * layer. Integer division truncates, so a screenWidth of 1025 gives 512.
	 */
	public LevelTwoLayout2(GameScene gs) throws IOException
	{
		// Copy the scene's lists and sizes
			load(gs);
		
		// Add base tile layers on the ground
			for(int x0=0;x0<screenWidth;x0+=imageBank.getMorningHighColumnLayer().getWidth())
				backActors.addElement(new Scenery(gs,null,imageBank.getMorningLowColumnLayer(),x0,gs.screenHeight,0,0,0));
		
		// Add background
			backActors.addElement(new Scenery(gs,imageBank.getMountain1Image(),null,screenWidth/2,gs.screenHeight,0,0,0));
		
		// Add traps
			gameObjects.addElement(new Trap(gs,16*tileWidth,12*tileHeight,4));
			gameObjects.addElement(new Trap(gs,11*tileWidth,9*tileHeight,4));
			// ItemSprites are added under the traps heading and also go into gameObjects.
			gameObjects.addElement(new ItemSprite(gs,17*tileWidth,42*tileHeight,8));
			gameObjects.addElement(new ItemSprite(gs,18*tileWidth,42*tileHeight,6));
			gameObjects.addElement(new ItemSprite(gs,6*tileWidth,18*tileHeight,5));
			gameObjects.addElement(new ItemSprite(gs,5*tileWidth,18*tileHeight,5));
			gameObjects.addElement(new ItemSprite(gs,7*tileWidth,18*tileHeight,4));
			// Three type-0 ItemSprites line up across the first three tileWidth steps at
			// 51*tileHeight.
			gameObjects.addElement(new ItemSprite(gs,1*tileWidth,51*tileHeight,0));
			gameObjects.addElement(new ItemSprite(gs,2*tileWidth,51*tileHeight,0));
			gameObjects.addElement(new ItemSprite(gs,3*tileWidth,51*tileHeight,0));
			
		// Add enemies
			// Standing enemies
			gameObjects.addElement(new Enemy(gs,12*tileWidth,43*tileHeight,0,1));
			gameObjects.addElement(new Enemy(gs,3*tileWidth,29*tileHeight,0,1));
			gameObjects.addElement(new Enemy(gs,10*tileWidth,14*tileHeight,0,1));
			gameObjects.addElement(new Enemy(gs,7*tileWidth,4*tileHeight,0,2));
			gameObjects.addElement(new Enemy(gs,8*tileWidth,1*tileHeight,0,2));
			// Hazards
			gameObjects.addElement(new Hazard2(gs,9*tileWidth,52*tileHeight,2));
			gameObjects.addElement(new Hazard2(gs,11*tileWidth,28*tileHeight,3));
			gameObjects.addElement(new Hazard2(gs,14*tileWidth,28*tileHeight,3));
		
		// Add pickups
			// Layer 1
			gameObjects.addElement(new Pickup(gs,13*tileWidth,52*tileHeight,6));
			gameObjects.addElement(new Pickup(gs,14*tileWidth,52*tileHeight,6));
			gameObjects.addElement(new Pickup(gs,15*tileWidth,52*tileHeight,6));
			gameObjects.addElement(new Pickup(gs,16*tileWidth,52*tileHeight,6));
			gameObjects.addElement(new Pickup(gs,17*tileWidth,52*tileHeight,6));
			// Layer 2
			gameObjects.addElement(new Pickup(gs,12*tileWidth,46*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,13*tileWidth,46*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,12*tileWidth,47*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,13*tileWidth,47*tileHeight,3));
			// Layer 3
			gameObjects.addElement(new Pickup(gs,1*tileWidth,31*tileHeight,2));
			gameObjects.addElement(new Pickup(gs,2*tileWidth,31*tileHeight,2));
			gameObjects.addElement(new Pickup(gs,3*tileWidth,31*tileHeight,2));
			gameObjects.addElement(new Pickup(gs,4*tileWidth,31*tileHeight,2));
			gameObjects.addElement(new Pickup(gs,5*tileWidth,31*tileHeight,2));
			// Layer 4
			gameObjects.addElement(new Pickup(gs,1*tileWidth,30*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,2*tileWidth,30*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,3*tileWidth,30*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,4*tileWidth,30*tileHeight,3));
			gameObjects.addElement(new Pickup(gs,5*tileWidth,30*tileHeight,3));
			// Layer 5
			gameObjects.addElement(new Pickup(gs,2*tileWidth,36*tileHeight,4));
			gameObjects.addElement(new Pickup(gs,3*tileWidth,36*tileHeight,4));
			gameObjects.addElement(new Pickup(gs,4*tileWidth,36*tileHeight,4));
			gameObjects.addElement(new Pickup(gs,5*tileWidth,36*tileHeight,4));
			// Layer 6
			gameObjects.addElement(new Pickup(gs,12*tileWidth,24*tileHeight,7));
			// Layer 6 fills rows 24 to 27 with pickups two tileWidth steps apart. Rows alternate
			// between even columns (24, 26) and odd ones (25, 27).
			gameObjects.addElement(new Pickup(gs,14*tileWidth,24*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,11*tileWidth,25*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,13*tileWidth,25*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,15*tileWidth,25*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,10*tileWidth,26*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,16*tileWidth,26*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,11*tileWidth,27*tileHeight,7));
			gameObjects.addElement(new Pickup(gs,13*tileWidth,27*tileHeight,7));
			// This last pickup of the pattern uses type 1 instead of 7.
			gameObjects.addElement(new Pickup(gs,15*tileWidth,27*tileHeight,1));
			// Though listed under Layer 6, this pickup sits apart at 8*tileHeight.
			gameObjects.addElement(new Pickup(gs,1*tileWidth,8*tileHeight,1));
		
		// Add walking and patrolling enemies
			enemies.addElement(new WalkingEnemy(gs,3*tileWidth,48*tileHeight));
			enemies.addElement(new WalkingEnemy(gs,2*tileWidth,6*tileHeight));
			
			// Walking and patrol enemies go into enemies. Everything else in this level, including
			// the Npc, goes into gameObjects.
			enemies.addElement(new PatrolEnemy(gs,11*tileWidth,36*tileHeight));
			enemies.addElement(new PatrolEnemy(gs,8*tileWidth,22*tileHeight));
			enemies.addElement(new PatrolEnemy(gs,9*tileWidth,1*tileHeight));
			
		// Add NPCs
			gameObjects.addElement(new Npc(gs,17*tileWidth,0*tileHeight,3));
	}
}
