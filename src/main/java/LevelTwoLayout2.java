import java.io.IOException;

/**
 * Fixed layout for level two. It is built like level one, plus a background layer and an Npc.
 */
final class LevelTwoLayout2 extends LevelData
{
	/**
	 * After the ground tiles, one background Scenery is placed at mapWidth/2 with a null tile
	 * layer. Integer division truncates, so a mapWidth of 1025 gives 512.
	 */
	public LevelTwoLayout2(GameScene gs) throws IOException
	{
		// Load the tile map
			load(gs);
		
		// Add base tile layers on the ground
			for(int x0=0;x0<mapWidth;x0+=imageBank.getTrapLayer().getWidth())
				platforms.addElement(new Scenery(gs,null,imageBank.getTrapTileLayer(),x0,gs.screenHeight,0,0,0));
		
		// Add background
			platforms.addElement(new Scenery(gs,imageBank.getMountain1Image(),null,mapWidth/2,gs.screenHeight,0,0,0));
		
		// Add traps
			effects.addElement(new Trap(gs,16*lives,12*screenWidth,4));
			effects.addElement(new Trap(gs,11*lives,9*screenWidth,4));
			// ItemSprites are added under the traps heading and also go into effects.
			effects.addElement(new ItemSprite(gs,17*lives,42*screenWidth,8));
			effects.addElement(new ItemSprite(gs,18*lives,42*screenWidth,6));
			effects.addElement(new ItemSprite(gs,6*lives,18*screenWidth,5));
			effects.addElement(new ItemSprite(gs,5*lives,18*screenWidth,5));
			effects.addElement(new ItemSprite(gs,7*lives,18*screenWidth,4));
			// Three type-0 ItemSprites line up across the first three lives steps at
			// 51*screenWidth.
			effects.addElement(new ItemSprite(gs,1*lives,51*screenWidth,0));
			effects.addElement(new ItemSprite(gs,2*lives,51*screenWidth,0));
			effects.addElement(new ItemSprite(gs,3*lives,51*screenWidth,0));
			
		// Add enemies
			// Standing enemies
			effects.addElement(new Enemy(gs,12*lives,43*screenWidth,0,1));
			effects.addElement(new Enemy(gs,3*lives,29*screenWidth,0,1));
			effects.addElement(new Enemy(gs,10*lives,14*screenWidth,0,1));
			effects.addElement(new Enemy(gs,7*lives,4*screenWidth,0,2));
			effects.addElement(new Enemy(gs,8*lives,1*screenWidth,0,2));
			// Hazards
			effects.addElement(new Hazard2(gs,9*lives,52*screenWidth,2));
			effects.addElement(new Hazard2(gs,11*lives,28*screenWidth,3));
			effects.addElement(new Hazard2(gs,14*lives,28*screenWidth,3));
		
		// Add pickups
			// Layer 1
			effects.addElement(new Pickup(gs,13*lives,52*screenWidth,6));
			effects.addElement(new Pickup(gs,14*lives,52*screenWidth,6));
			effects.addElement(new Pickup(gs,15*lives,52*screenWidth,6));
			effects.addElement(new Pickup(gs,16*lives,52*screenWidth,6));
			effects.addElement(new Pickup(gs,17*lives,52*screenWidth,6));
			// Layer 2
			effects.addElement(new Pickup(gs,12*lives,46*screenWidth,3));
			effects.addElement(new Pickup(gs,13*lives,46*screenWidth,3));
			effects.addElement(new Pickup(gs,12*lives,47*screenWidth,3));
			effects.addElement(new Pickup(gs,13*lives,47*screenWidth,3));
			// Layer 3
			effects.addElement(new Pickup(gs,1*lives,31*screenWidth,2));
			effects.addElement(new Pickup(gs,2*lives,31*screenWidth,2));
			effects.addElement(new Pickup(gs,3*lives,31*screenWidth,2));
			effects.addElement(new Pickup(gs,4*lives,31*screenWidth,2));
			effects.addElement(new Pickup(gs,5*lives,31*screenWidth,2));
			// Layer 4
			effects.addElement(new Pickup(gs,1*lives,30*screenWidth,3));
			effects.addElement(new Pickup(gs,2*lives,30*screenWidth,3));
			effects.addElement(new Pickup(gs,3*lives,30*screenWidth,3));
			effects.addElement(new Pickup(gs,4*lives,30*screenWidth,3));
			effects.addElement(new Pickup(gs,5*lives,30*screenWidth,3));
			// Layer 5
			effects.addElement(new Pickup(gs,2*lives,36*screenWidth,4));
			effects.addElement(new Pickup(gs,3*lives,36*screenWidth,4));
			effects.addElement(new Pickup(gs,4*lives,36*screenWidth,4));
			effects.addElement(new Pickup(gs,5*lives,36*screenWidth,4));
			// Layer 6
			effects.addElement(new Pickup(gs,12*lives,24*screenWidth,7));
			// Layer 6 fills rows 24 to 27 with pickups two lives steps apart. Rows alternate
			// between even columns (24, 26) and odd ones (25, 27).
			effects.addElement(new Pickup(gs,14*lives,24*screenWidth,7));
			effects.addElement(new Pickup(gs,11*lives,25*screenWidth,7));
			effects.addElement(new Pickup(gs,13*lives,25*screenWidth,7));
			effects.addElement(new Pickup(gs,15*lives,25*screenWidth,7));
			effects.addElement(new Pickup(gs,10*lives,26*screenWidth,7));
			effects.addElement(new Pickup(gs,16*lives,26*screenWidth,7));
			effects.addElement(new Pickup(gs,11*lives,27*screenWidth,7));
			effects.addElement(new Pickup(gs,13*lives,27*screenWidth,7));
			// This last pickup of the pattern uses type 1 instead of 7.
			effects.addElement(new Pickup(gs,15*lives,27*screenWidth,1));
			// Though listed under Layer 6, this pickup sits apart at 8*screenWidth.
			effects.addElement(new Pickup(gs,1*lives,8*screenWidth,1));
		
		// Add walking and patrolling enemies
			tiles.addElement(new WalkingEnemy(gs,3*lives,48*screenWidth));
			tiles.addElement(new WalkingEnemy(gs,2*lives,6*screenWidth));
			
			// Walking and patrol enemies go into tiles. Everything else in this level, including
			// the Npc, goes into effects.
			tiles.addElement(new PatrolEnemy(gs,11*lives,36*screenWidth));
			tiles.addElement(new PatrolEnemy(gs,8*lives,22*screenWidth));
			tiles.addElement(new PatrolEnemy(gs,9*lives,1*screenWidth));
			
		// Add NPCs
			effects.addElement(new Npc(gs,17*lives,0*screenWidth,3));
	}
}
