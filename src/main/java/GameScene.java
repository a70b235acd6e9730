/*
 * Runs the player character of one scene, once per frame, through update(). Each call reads key
 * flags that are set elsewhere, moves the hero sprite against a byte tile grid classified by
 * tileTypeAt, scrolls the LayerManager view and fires Bullets. It also opens DialogBox prompts.
 * The constructor takes the layer manager, tile layer, tile grid, actor vectors and dialog from a
 * GameScreen, so those are the very objects that screen holds. stageNumber selects one of four
 * control modes: propeller flight (6, 21, 22), stage 13 with camera keys and a charged launcher,
 * riding (8, 15), and ordinary platforming. deathTimer, respawnState and timerStart carry death,
 * respawn and timed-flight state across update, updateRespawn and updateTimedFlight.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class GameScene {
    /**
     * Each frame sequence lists frame indices in the hero sheet. A repeated entry holds that frame
     * for two ticks, so walkFrames is an eight-tick cycle and rideFrames a ten-tick one.
     */
    private int[] walkFrames = {0,0,1,1,0,0,3,3};
    private int[] riseFrames = {4};
    private int[] dropFrames = {5};
    private int[] groundShootFrames = {6};
    private int[] shootFrames = {8};
    /**
     * Public and reassigned by the constructor on riding stages. update shows it when a death
     * starts.
     */
    public int dyingFrames[] = {10,11};
    private int[] stillFrames = {0};
    private int[] flyFrames = {9};
    private int[] rideFrames = {0,0,1,1,2,2,3,3,4,4};
    private int[] jumpFrames = {5};
    private int[] blinkFrames = {15,15,16,16,17,17};
    private int[] lookFrames = {12,12,13,13,14,14};
    private int[] slideFrames = {7};
    /**
     * Non-zero from a death until the respawn ends. On ordinary and flying stages update then
     * hands all control to updateRespawn. On riding stages it drives the blink-and-refill
     * sequence.
     */
    int respawnState;
    /**
     * facing - 1 is passed straight to setTransform, giving 0 (TRANS_NONE) or 2 (TRANS_MIRROR). 2
     * - facing gives the bullet direction, +1 or -1. landOnGround briefly sets it to 0 so the next
     * walk call takes its reset branch.
     */
    byte facing;// 1 phai 3 trai
    /**
     * Tells which prompt the dialog shows: 1 to 4 for an empty weapon (weaponIndex - 1), 2 to 4
     * for showHelpDialog hints, 6 for no lives left.
     */
    public int dialogKind;
    /**
     * On ordinary and flying stages it counts the ticks of the current shot, which ends at 5. On
     * stage 13 it is the charge level, capped at 25.
     */
    int chargeTime;
    /**
     * When set, the next walkRight or walkLeft only restarts walkFrames and does not step. It is
     * set after shots, idle poses, hurt phases and walking off edges.
     */
    private boolean restartWalk;
    /**
     * Key flags. fireHeld, secondaryFire, prevWeaponPressed and nextWeaponPressed are cleared here
     * once handled, so each press acts once. The riding jump also clears upHeld.
     */
    boolean upHeld;
    boolean downHeld;
    boolean rightHeld;
    boolean leftHeld;
    boolean fireHeld;
    boolean extraKeyHeld;
    private boolean firing;
    boolean prevWeaponPressed;
    boolean nextWeaponPressed;
    /**
     * Fires selectedWeapon and uses its ammo. fireHeld always fires weapon 1.
     */
    boolean secondaryFire;
    /**
     * grounded means standing. falling means descending. Rising is !grounded && !falling while
     * jumpTimer counts down.
     */
    boolean falling;
    boolean grounded;
    /**
     * Rise ticks left. A tick rises 2 * jumpTimer px, capped at 16. scrollVertical also reads it
     * as "moving up".
     */
    int jumpTimer;
    /**
     * Ticks spent falling. The drop per tick is 2 * fallFrames px, reaching the 16 px cap at tick
     * 8. scrollVertical reads it as "moving down".
     */
    int fallFrames;
    /**
     * Counts edge walk-offs. On ordinary stages reaching 2 switches to dropFrames and resets it;
     * landOnGround also resets it.
     */
    private int landCount;
    private int moveStep;
    /**
     * Weapon of the current or last shot, 1 to 5. It picks the gun frame (weaponIndex - 1), the
     * offsets in positionGun and the ammo slot stats[weaponIndex + 4].
     */
    private int weaponIndex;
    int selectedWeapon; // weapon hien tai dang dung
    /**
     * While positive, an empty tile under the feet on ordinary stages does not start a fall.
     */
    int carrierId;
    /**
     * On stage 13 the same counter times missile spawns instead.
     */
    private int idleTimer; //dung yen trong thoi gian nay thi doi dang nhin xung quanh
    int platformCount;
    /**
     * Ticks into a death or hurt animation. Its thresholds differ by mode, see update and
     * updateRespawn.
     */
    int deathTimer;
    /**
     * Top-left of the view window in map pixels. Every scroll path passes cameraX and cameraY to
     * layers.setViewWindow.
     */
    int cameraX;
    int cameraY;
    private Sprite propeller;
    /**
     * System time in ms when a timed flight began. 0 means no flight. A flight lasts 5 s normally
     * and 10 s during a respawn.
     */
    long timerStart;
    /**
     * Last whole second for which updateTimedFlight posted a countdown number.
     */
    private int lastTick;
    boolean talkRequested;
    /**
     * Mirrors chargeTime while fire is held on stage 13.
     */
    int extraCounter;
    long score;
    int screenWidth;
    int screenHeight;
    /**
     * Cell size of the tile layer. tileTypeAt divides pixel coordinates by it, and the landing
     * checks use it to find how far the feet sit inside a tile row.
     */
    int tileHeight;
    int tileWidth;

    /**
     * Indexed [row][column] with the layer's cell codes. tileTypeAt reduces each code to a class
     * from 0 to 4.
     */
    byte tiles[][];
    /**
     * Created lazily on the first stage-13 update.
     */
    private PlayerShip launcher;

    // vu khi thu (i) duoc mo khi stats[5] chia het cho unlockThresholds[i - 2]
    private final int unlockThresholds[] = {2,11,19,37};
    int stageResult;
    private int stageNumber;

    /**
     * Plain array access, so an index outside stats throws ArrayIndexOutOfBoundsException.
     */
    public final int getStat(int index) { return stats[index]; }
    public final void setStat(int index, int value) { stats[index] = value; }

    Sprite hero;           // nhan vat chinh
    Sprite gun;
    /**
     * Live Bullet objects. update steps each one and removes finished ones from this vector and
     * from layers.
     */
    Vector bullets = new Vector();
    Vector effects;
    Vector enemies;
    Vector frontActors;
    TiledLayer map;
    LayerManager layers;
    /**
     * Height reserved at the bottom of the screen. It is left out of the play area in
     * scrollVertical and when centring dialogs.
     */
    int bottomMargin;
    Vector backActors;
    Vector gameObjects;
    ResourceCache imageBank;
    private int stats[];           // tat ca chi so chuyen sang
    DialogBox dialog;

    /**
     * startX and startY give the hero's feet position in map pixels. The constructor throws
     * IOException if any sprite image fails to load.
     */
    public GameScene(GameScreen source, int startX, int startY) throws IOException
    {
        // Walking speed in px per tick, also used as the edge margin in the movement bounds.
        moveStep = 6;
        weaponIndex = 1;
        this.layers = source.layers;
        this.imageBank = source.imageBank;
        this.map = source.tileLayer;
        this.tiles = source.tileMap;
        this.effects = source.effects;
        this.gameObjects = source.gameObjects;
        this.frontActors = source.frontActors;
        this.backActors = source.backActors;
        this.enemies = source.enemies;

        this.dialog = source.messageBox;
        this.bottomMargin = source.hudHeight;

        // Starts on weapon 2, the first weapon reachable by secondaryFire.
        selectedWeapon = 2;
        stats = source.getStats();
        score = source.score;
        stageNumber = source.stageNumber;
        screenWidth = source.getWidth();
        screenHeight = source.getHeight();
        tileHeight = this.map.getCellHeight();
        tileWidth = this.map.getCellWidth();
        // LayerManager draws index 0 nearest the viewer, so the propeller sits over everything. It
        // stays hidden except in flight.
        propeller = new Sprite(Image.createImage("/Item/propeller.png"), 15, 10);
        layers.insert(propeller, 0);
        propeller.setVisible(false);
        // Flying stages start with the propeller shown and fly frames. weaponIndex 2 is
        // overwritten by the first shot, and update always positions the gun as weapon 3 there.
        if(stageNumber == 6 || stageNumber == 21 || stageNumber == 22){
            gun = new Sprite(Image.createImage("/Item/weapon.png"),20,20);
            gun.setVisible(false);
            gun.defineReferencePixel(gun.getWidth()/2,gun.getHeight()/2);
            // The gun is appended before the hero and so is drawn in front of him. The map,
            // appended last, lies behind both.
            layers.append(gun);

            hero = new Sprite(Image.createImage("/Character/doreMoving.png"),34,34);
            hero.setFrameSequence(flyFrames);
            propeller.setVisible(true);
            weaponIndex = 2;
        }else if(stageNumber == 13){
            hero = new Sprite(Image.createImage("/Character/doreMoving.png"),34,34);
        }else if(stageNumber == 8 || stageNumber == 15){
            hero = new Sprite(Image.createImage("/Character/doreRiding.png"),80,62);
            hero.setFrameSequence(rideFrames);
            // Riding stages reuse rideFrames as the dying animation. The gun is never created on
            // stages 8, 13 and 15 and stays null there.
            dyingFrames = this.rideFrames;
        }else{
            gun = new Sprite(Image.createImage("/Item/weapon.png"),20,20);
            gun.setVisible(false);
            gun.defineReferencePixel(gun.getWidth()/2,gun.getHeight()/2);
            layers.append(gun);
            hero = new Sprite(Image.createImage("/Character/doreMoving.png"),34,34);
            hero.setFrameSequence(walkFrames);
        }
        // A centred reference pixel lets getRefPixelX and getRefPixelY probe the tile at the
        // sprite's middle.
        hero.defineReferencePixel(hero.getWidth()/2,hero.getHeight()/2);
        layers.append(hero);
        layers.append(this.map);
        // setPosition places the top-left corner, so subtracting the height puts the feet on
        // startY.
        hero.setPosition(startX, startY - hero.getHeight());
        facing = 1;
        grounded = true;
        // jumpTimer and fallFrames are still 0, so this sets cameraY straight to the hero's centre
        // y, capped so the map bottom is not scrolled above the HUD.
        this.scrollVertical(hero.getRefPixelY());
    }

    /**
     * Places the gun's top-left at a per-weapon offset from the hero's top-left, with a different
     * x offset for each facing. Any weapon outside 1 to 5 leaves the position unchanged but still
     * shows the gun.
     */
    private void positionGun(int weapon)
    {
        if(weapon == 1)
        {
            if(facing == 1)
            {
                gun.setPosition(hero.getX() + 11,hero.getY() + 10);
            }else
            {
                gun.setPosition(hero.getX() + 3,hero.getY() + 10);
            }
        }else if(weapon == 2)
        {
            if(facing == 1)
            {
                gun.setPosition(hero.getX() + 14,hero.getY() + 9);
            }else
            {
                gun.setPosition(hero.getX(),hero.getY() + 9);
            }
        }else if(weapon == 3)
        {
            if(facing == 1)
            {
                gun.setPosition(hero.getX() + 11,hero.getY() + 13);
            }else
            {
                gun.setPosition(hero.getX() + 3,hero.getY() + 13);
            }
        }else if(weapon == 4)
        {
            if(facing == 1)
            {
                gun.setPosition(hero.getX() + 16,hero.getY() + 15);
            }else
            {
                gun.setPosition(hero.getX() - 3,hero.getY() + 15);
            }
        }else if(weapon == 5)
        {
            if(facing == 1)
            {
                gun.setPosition(hero.getX() + 14,hero.getY() + 13);
            }else
            {
                gun.setPosition(hero.getX() ,hero.getY() + 13);
            }
        }
        gun.setVisible(true);
    }

    /**
     * The camera moves only toward the facing side, 10 px per call. Facing right, it follows once
     * the hero's x passes a third of the screen from the left edge. Facing left, it follows once
     * his right edge passes two thirds. It is clamped to the map's right edge or to 0. Example
     * with screenWidth 240, hero x 200, cameraX 100: 100 <= 200 - 80, so cameraX becomes 110,
     * below the 120 limit.
     */
    private void scrollHorizontal()
    {
        int heroX = hero.getX();
        if(facing == 1 && cameraX <= heroX - screenWidth/3)
        {
            cameraX += 10;
            if(cameraX >= heroX - screenWidth/3)
                cameraX = heroX - screenWidth/3;
            if(cameraX > map.getWidth() + map.getX() - screenWidth)
                cameraX = map.getWidth() + map.getX() - screenWidth;
        }
        if(facing == 3 && cameraX >= heroX + hero.getWidth() - (screenWidth*2)/3)
        {
            cameraX -= 10;
            if(cameraX <= heroX + hero.getWidth() - (screenWidth*2)/3)
                cameraX = heroX - (screenWidth*2)/3 + hero.getWidth();
            if(cameraX < 0)
                cameraX = 0;
        }
        layers.setViewWindow(cameraX, cameraY, screenWidth, screenHeight);
    }

    private void scrollVertical(int targetY)
    {
        int heroY = hero.getY();
        // riseLine and fallLine lie a quarter and a half of the play area below cameraY, its
        // height first rounded down to a multiple of 16. Example: screenHeight 320, bottomMargin
        // 40: 280 becomes 272, riseLine = cameraY + 68, fallLine = cameraY + 136.
        int riseLine = cameraY + (((screenHeight - bottomMargin)/16 << 4) / 4);
        int fallLine = cameraY + (((screenHeight - bottomMargin)/16 << 4) / 2);
        // While rising, the camera holds until the hero's top climbs above riseLine. While
        // falling, it holds until his feet pass below fallLine, so short hops do not scroll.
        if(jumpTimer > 0 && heroY >= riseLine)
            return;
        if(fallFrames > 0 && heroY + hero.getHeight() <= fallLine)
            return;
        // targetY is the wanted cameraY. It is capped so the map bottom sits bottomMargin px above the
        // screen bottom; there is no cap at the top.
        if(targetY > map.getHeight() - screenHeight + bottomMargin)
            cameraY = map.getHeight() - screenHeight + bottomMargin;
        else
            cameraY = targetY;
        layers.setViewWindow(cameraX, cameraY, screenWidth, screenHeight);
    }

    /**
     * Classes the pixel (x, y). Off the left or right edge counts as solid (1), above or below the
     * map as empty (0). Callers treat 1, 2 and 4 as floor, 1, 3 and 4 as side walls, and 1, 2 and
     * 4 as blocking vertical flight. Type 4 overhead also ends a rise.
     */
    protected final int tileTypeAt(int x, int y)
    {
        if(x < 0)
            return 1;
        if(x >= map.getWidth() + map.getX())
            return 1;
        if(y < 0)
            return 0;
        if(y >= map.getY() + map.getHeight())
            return 0;
        byte b;
        if((b = tiles[y / tileHeight][x / tileWidth]) >= 1 && b <= 12)
            return 1;
        if(b >= 13 && b <= 27 || b == 53 || b == 54)
            return 2;
        if(b >= 28 && b <= 33)
            return 3;
        // Codes are signed bytes, so any negative cell is type 4. Every other non-negative code
        // not matched above is empty.
        return b >= 0 ? 0 : 4;
    }

    private void walkRight()
    {
        // The first call after a turn, or with restartWalk set, only faces right and restarts
        // walkFrames; moving starts on the next call. The hero stops once x is within moveStep of
        // the map's right edge.
        if(facing == 1 && !restartWalk)
        {
            hero.nextFrame();
            if(hero.getX() < map.getX() + map.getWidth() - moveStep)
                hero.move(moveStep, 0);
        }else
        {
            hero.setFrameSequence(walkFrames);
            hero.setTransform(Sprite.TRANS_NONE);
            facing = 1;
            restartWalk = false;
        }
    }

    /**
     * Mirror of walkRight. It steps left only while x is not negative.
     */
    private void walkLeft()
    {
        if(facing == 3 && !restartWalk)
        {
            hero.nextFrame();
            if(hero.getX() >= 0)
                hero.move(-moveStep, 0);
        } else
        {
            hero.setFrameSequence(walkFrames);
            hero.setTransform(Sprite.TRANS_MIRROR);
            facing = 3;
            restartWalk = false;
        }
    }

    /**
     * In the air the first press only turns the hero (riseFrames or dropFrames by falling);
     * later presses move him moveStep px.
     */
    private void airMoveRight()
    {
        if(facing != 1)
        {
            if (!falling)
            {
                hero.setFrameSequence(riseFrames);
            } else {
                hero.setFrameSequence(dropFrames);
            }
            hero.setTransform(Sprite.TRANS_NONE);
            facing = 1;
        }else
        {
            if(hero.getX() < map.getX() + map.getWidth() - moveStep)
                hero.move(moveStep, 0);
        }
    }

    /**
     * Mirror of airMoveRight for the left side, with TRANS_MIRROR.
     */
    private void airMoveLeft()
    {
        if(facing != 3)
        {
            if (!falling) {
                hero.setFrameSequence(riseFrames);
            } else {
                hero.setFrameSequence(dropFrames);
            }
            hero.setTransform(Sprite.TRANS_MIRROR);
            facing = 3;
        }else
        {
            if(hero.getX() >= 0)
                hero.move(-moveStep, 0);
        }
    }

    /**
     * Snaps the feet up onto the tile boundary they sank past, then clears all jump and fall
     * state.
     */
    private void landOnGround()
    {
        // Adding the map height keeps i non-negative for feet above the map, so the remainder is
        // too. Example with tileHeight 16, feet at 213, map height 320: 533 % 16 = 5, so the hero
        // moves up 5 px to feet 208.
        int i = (hero.getY() + hero.getHeight()) + map.getHeight();
        int j = i - i / tileHeight * tileHeight;
        hero.move(0, -j);
        // On a real landing (not riding, not already grounded, not shooting), a held direction
        // restarts the walk at once. facing = 0 forces walkRight or walkLeft into its reset
        // branch.
        if(stageNumber != 8 && stageNumber != 15 && !grounded && !firing)
        {
            if(rightHeld || leftHeld)
            {
                if(rightHeld)
                {
                    facing = 0;
                    walkRight();
                }
                else if(leftHeld)
                {
                    facing = 0;
                    walkLeft();
                }
            }
            landCount = 0;
        }
        fallFrames = 0;
        grounded = true;
        falling = false;
        jumpTimer = 0;
    }

    /**
     * Starts a rise of frames ticks from outside this class. facing - 1 turns 1 and 3 into the
     * sprite transforms 0 and 2.
     */
    public final void startJump(int frames) {
        hero.setFrameSequence(riseFrames);
        hero.setTransform(facing - 1);
        jumpTimer = frames;
        fallFrames = 0;
        falling = false;
        grounded = false;
    }

    /**
     * Hints 1 to 3 set dialogKind 2 to 4 and show the longer help text. Any other value does
     * nothing. Every dialog here uses the same placement: x = screenWidth/2 - 64, y = middle of
     * the area above bottomMargin.
     */
    private void showHelpDialog(int hint)
    {
        if(hint == 1)
        {
            dialogKind = 2;
            dialog.configure("\\ 0000 HELP: Đôi khi những món đồ cần thiết lại nấp sau tảng đá.\\ 0000 Chỉ những bảo bối mạnh mẽ như súng bé bự mới bắn vỡ đá được.\\ 0000 Hãy chọn súng bé bự trong cửa hàng thế kỷ 25!"
                    , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
        }else if(hint == 2)
        {
            dialogKind = 3;
            dialog.configure("\\ 0000 HELP: Nhiều tảng đá ở vị trí khá hiểm hóc.\\ 0000 Hãy dùng quạt ba tiêu để thổi bay chúng!\\ 0000 Hãy chọn quạt ba tiêu trong cửa hàng thế kỷ 25!"
                    , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
        }else if(hint == 3)
        {
            dialogKind = 4;
            dialog.configure("\\ 0000 HELP: Sử dụng đèn pin đông lạnh để làm đông cứng đám mây, sử dúng chúng để làm bàn nhảy.\\ 0000 Hãy chọn súng bé bự trong cửa hàng thế kỷ 25?"
                    , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
        }
    }

    /**
     * Free flight with no gravity: 8 px sideways and 4 px up or down per tick. Then the hero is
     * pushed out of side walls, and the propeller follows him.
     */
    private void updateFlying()
    {
        int tileType = 0;//tile hien tai
        if(rightHeld)
        {
            if(facing != 1)
            {
                facing = 1;
                hero.setTransform(Sprite.TRANS_NONE);
            }
            if(hero.getX() < map.getX() + map.getWidth() - 8)
                hero.move(8, 0);
        }
        if(leftHeld)
        {
            if(facing != 3)
            {
                hero.setTransform(Sprite.TRANS_MIRROR);
                facing = 3;
            }
            if(hero.getX() >= 8)
                hero.move(-8, 0);
        }
        if(upHeld)
        {
            // Climbing stops within 4 px of the map top, and when the tile at the hero's centre is
            // floor-like.
            if(hero.getRefPixelY() > 4)
            {
                tileType = tileTypeAt(hero.getRefPixelX(), hero.getRefPixelY());
                if(tileType != 1 && tileType != 4 && tileType != 2)
                {
                    hero.move(0, -4);
                    // Asks for the view top to sit 64 px above the hero. scrollVertical's rise and
                    // fall guards do not apply because flight leaves jumpTimer and fallFrames at
                    // 0.
                    scrollVertical(hero.getY() - 64);
                }
            }
        }else if(downHeld && hero.getRefPixelY() < map.getHeight() - 4)
        {
            tileType = tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight());
            if(tileType != 1 && tileType != 4 && tileType != 2)
            {
                hero.move(0, 4);
                scrollVertical(hero.getY() - 64);
            }
        }
        // The probe sits 8 px inside the leading edge at centre height. Each hit of type 1, 3 or 4
        // pushes the hero back 8 px until the probe is clear, so horizontal movement never leaves
        // him inside a wall.
        if(facing == 1)
        {
            for(tileType = tileTypeAt(hero.getX() + hero.getWidth() - 8, hero.getRefPixelY());
                tileType == 3 || tileType == 1 || tileType == 4;
                tileType = tileTypeAt(hero.getX() + hero.getWidth() - 8, hero.getRefPixelY()))
            hero.move(-8, 0);

        }else
        {
            for(tileType = tileTypeAt(hero.getX() + 8, hero.getRefPixelY());
                tileType == 3 || tileType == 1 || tileType == 4;
                tileType = tileTypeAt(hero.getX() + 8, hero.getRefPixelY()))
            hero.move(8, 0);

        }
        propeller.nextFrame();
        propeller.setPosition(hero.getX() + 10,hero.getY() - 9);
        // Refreshes the view even when nothing scrolled, in case cameraX or cameraY changed
        // elsewhere this tick.
        layers.setViewWindow(cameraX, cameraY, screenWidth, screenHeight);
    }

    /**
     * One frame of player logic, split by stageNumber into four modes. An open dialog freezes
     * everything, bullets included.
     */
    public final void update(){
        Bullet shot;

        if(dialog.active){
            return;
        }
        // Bullets update first in every mode. i-- after a removal keeps the loop from skipping the
        // element that shifts into slot i.
        for(int i = 0;i < bullets.size();++i){
            shot = ((Bullet)bullets.elementAt(i));
            shot.update(this);
            if(shot.finished){
                shot.sprite.setVisible(false);
                layers.remove(shot.sprite);
                bullets.removeElementAt(i);
                i--;
            }
        }

        if(stageNumber != 6 && stageNumber != 21 && stageNumber != 22){
            if(stageNumber == 13){
                // man tich luc: camera tu cuon, nhan vat dung mot cho
                if(rightHeld){
                    cameraX += 32;
                    if(cameraX > map.getWidth() + map.getX() - screenWidth)
                        cameraX = map.getWidth() + map.getX() - screenWidth;
                }else if(leftHeld){
                    cameraX -= 32;
                    if(cameraX < 0)
                        cameraX = 0;
                }
                layers.setViewWindow(cameraX, cameraY, screenWidth, screenHeight);
                // Created on the first update of this stage and added to gameObjects only once.
                if(launcher == null){
                    try{
                        launcher = new PlayerShip(this, 20, 224);
                        gameObjects.addElement(launcher);
                    }catch(IOException _ex){}
                }
                // With health (stats[2]) at 0 or below, the hero animates and moves 2 *
                // (deathTimer - 10) px: up for small counts, then down. Once the count reaches 25
                // a life (stats[1]) is taken. With none left the buy-lives dialog opens. Otherwise
                // health returns to 6 at (0, 190).
                if(stats[2] <= 0){
                    if(deathTimer >= 25){
                        deathTimer = 0;
                        stats[1]--;
                        if(stats[1] <= 0){
                            dialogKind = 6;
                            dialog.configure("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 2 mạng không?"
                                    , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                            return;
                        }
                        effects.addElement(new FloatingText(cameraX, 160 + cameraY, "Mất Mạng", 3));
                        hero.setFrameSequence(groundShootFrames);
                        stats[2] = 6;
                        hero.setPosition(0, 190);
                        return;
                    }
                    hero.nextFrame();
                    deathTimer++;
                    hero.move(0, 2 * (deathTimer - 10));
                }
                // The hurt phase for any positive deathTimer: ticks 1 to 9 only animate, tick 10
                // restores walkFrames and tick 25 ends it. While dying, deathTimer is also raised
                // above, so it advances twice per tick.
                if(deathTimer > 0){
                    deathTimer++;
                    if(deathTimer < 10){
                        hero.nextFrame();
                        return;
                    }
                    if(deathTimer == 10){
                        hero.setFrameSequence(walkFrames);
                    }else if(deathTimer == 25){
                        deathTimer = 0;
                    }
                }
                idleTimer++;
                // Every 51 frames a Missile of kind 0 to 2 is added 64 px beyond the map's right
                // edge.
                if(idleTimer > 50){
                    idleTimer = 0;
                    try{
                        enemies.addElement(new Missile(this, map.getWidth() + 64, 224, new Random().nextInt(3)));
                    }catch(IOException _ex){}
                }
                // Charging starts only while launcher.timer is 0. Holding fire raises chargeTime to
                // at most 25, mirrored in extraCounter. Releasing hands it to launcher.power and
                // makes timer non-zero, which blocks charging until it is 0 again.
                if(launcher.timer == 0L){
                    if(fireHeld){
                        hero.setFrameSequence(groundShootFrames);
                        if(chargeTime < 25)
                            chargeTime++;
                        extraCounter = chargeTime;
                        return;
                    }
                    if(chargeTime > 0){
                        hero.setFrameSequence(walkFrames);
                        launcher.power = chargeTime;
                        launcher.timer += 1L;
                        chargeTime = 0;
                    }
                }
                return;
            }
            if(stageNumber == 8 || stageNumber == 15){
                // man cuoi xe
                int tileType;
                int bottomOffset;
                scrollHorizontal();
                // After a death, the hero blinks by tick parity. From tick 11 one Projectile2 is
                // added per tick and health goes up by 1, until it reaches 6. Their x offsets
                // cycle every two health points: health 0 or 1 gives 50, 2 or 3 gives 65, 4 or 5
                // gives 80.
                if(respawnState > 0){
                    deathTimer++;
                    if(deathTimer % 2 == 0)
                        hero.setVisible(false);
                    else
                        hero.setVisible(true);
                    if(deathTimer <= 10)
                        return;
                    if(stats[2] >= 6)
                    {
                        respawnState = 0;
                        deathTimer = 0;
                        hero.setVisible(true);
                        return;
                    }
                    try{
                        effects.addElement(new Projectile2(this,50 + stats[2]/2%3*15 + cameraX,(this.screenHeight - 50) + cameraY, 3));
                        stats[2]++;
                    }catch(IOException _ex){}
                }else
                if(stats[2] <= 0){
                    deathTimer++;
                    if(deathTimer >= 8){
                        jumpTimer = 0;
                        respawnState = 1;
                        stats[1]--;
                        if(stats[1] <= 0){
                            dialogKind = 6;
                            dialog.configure("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 2 mạng không?"
                                    , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                        }
                        return;
                    }
                    jumpTimer = 1;
                    hero.move(0, 2*(deathTimer - 14));
                    scrollVertical(this.cameraY + 2*(deathTimer - 14));
                }else{
                    // A positive deathTimer with health left is the hurt phase: the hero blinks
                    // for 15 ticks while input still works.
                    if(deathTimer > 0){
                        deathTimer++;
                        if(deathTimer % 2 == 0)
                            hero.setVisible(false);
                        else
                            hero.setVisible(true);
                        if(deathTimer == 15){
                            deathTimer = 0;
                        }
                    }
                    if(rightHeld){
                        if(facing != 1){
                            facing = 1;
                            hero.setTransform(Sprite.TRANS_NONE);
                        }
                        hero.move(10,0);
                        // Same push-out as in flight, with a 10 px probe and step matching the 10
                        // px move.
                        for(tileType = tileTypeAt(hero.getX() + hero.getWidth() - 10, hero.getRefPixelY());
                             tileType == 3 || tileType == 1 || tileType == 4;
                                 tileType = tileTypeAt(hero.getX() + hero.getWidth() - 10, hero.getRefPixelY()))
                            hero.move(-10,0);
                    }
                    if(leftHeld){
                        if(facing != 3){
                            facing = 3;
                            hero.setTransform(Sprite.TRANS_MIRROR);
                        }
                        hero.move(-10,0);
                        for(tileType = tileTypeAt( hero.getX() + 10, hero.getRefPixelY());
                             tileType == 3 || tileType == 1 || tileType == 4;
                                 tileType = tileTypeAt( hero.getX() + 10, hero.getRefPixelY()))
                            hero.move(10, 0);
                    }
                    if(grounded){
                        hero.nextFrame();
                        // Clearing upHeld stops a held key from jumping again on landing. The jump
                        // rises 16 px for 3 ticks, then 14 down to 2, 104 px in all.
                        if(upHeld){
                            hero.setFrameSequence(jumpFrames);
                            upHeld = false;
                            grounded = false;
                            jumpTimer = 10;
                        }
                    } else
                    {
                        // A type 4 tile at the hero's top ends the rise at once.
                        if(tileTypeAt(hero.getRefPixelX(), hero.getY()) == 4)
                        {
                            falling = true;
                            jumpTimer = 0;
                        }
                        else
                        {
                            if(jumpTimer >= 8)
                            {
                                hero.move(0, -16);
                            } else
                            {
                                hero.move(0, -2 * jumpTimer);
                            }
                            scrollVertical(cameraY - Math.min(16, 2 * jumpTimer));
                            jumpTimer--;
                            if(jumpTimer <= 0)
                            {
                                falling = true;
                                jumpTimer = 0;
                            }
                        }
                    }
                    // bottomOffset is feet y modulo tileHeight when feet y is not negative. The
                    // hero keeps falling unless the tile under his feet is floor-like and his feet
                    // are at most 16 px into it. Offsets above 16 occur only with tiles 18 px or
                    // taller.
                    if(falling
                        && ((tileType = tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight())) != 1
                            && tileType != 2 && tileType != 4
                        || (bottomOffset = hero.getY() + hero.getHeight() - (hero.getY() + hero.getHeight()) / tileHeight * tileHeight) < 0
                            || bottomOffset > 16))
                    {
                        fallFrames++;
                        if(fallFrames <= 8)
                        {
                            hero.move(0, fallFrames << 1);
                            scrollVertical(cameraY + 2 * fallFrames);
                        }else
                        {
                            hero.move(0, 16);
                            scrollVertical(cameraY + 16);
                        }
                    }
                    // The 16 px tolerance equals the top fall speed, so feet that dropped up to 16
                    // px into floor in one tick are still caught. landOnGround then lifts them
                    // back by bottomOffset.
                    if(falling
                        && ((tileType = tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight())) == 1
                            || tileType == 2 || tileType == 4)
                        && (bottomOffset = hero.getY() + hero.getHeight() - (hero.getY() + hero.getHeight()) / tileHeight * tileHeight) >= 0
                        && bottomOffset <= 16)
                    {
                        hero.setFrameSequence(rideFrames);
                        landOnGround();
                        return;
                    }
                    // No rise left and an empty tile under the feet: the hero leaves the ground
                    // and falls from the next tick.
                    if(jumpTimer == 0 && tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight()) == 0)
                    {
                        grounded = false;
                        falling = true;
                        landCount++;
                        if(landCount >= 2)
                            landCount = 0;
                    }
                }
                return;
            }

            // man thuong
            int tileType;
            int bottomOffset;
            // moi goi y da hien duoc danh dau bang mot thua so nguyen to trong stats[4]
            if(stats[0] == 4)
            {
                if(stats[4] % 2 != 0)
                {
                    stats[4] <<= 1;
                    dialog.configure("\\ 0000 HELP: Bấm phím giữa hoặc 5 để bắn súng gây buồn ngủ.\\ 0000 Hãy khiến đám khủng long ngủ mê mệt rồi nhảy lên người chúng để bật lên thật cao."
                    , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                }
                // The second hint fires at x >= 2528 px and records factor 11. If weapon 3 is
                // unlocked, only the short text shows and dialogKind is left unchanged. Otherwise
                // showHelpDialog(1) shows the shop version.
                if(stats[4] % 11 != 0 && hero.getX() >= 2528)
                {
                    stats[4] = stats[4] * 11;
                    if(stats[5] % unlockThresholds[1] == 0)
                        dialog.configure("\\ 0000 HELP: Đôi khi những món đồ cần thiết lại nấp sau tảng đá.\\ 0000 Thử dùng súng bé bự bắn vỡ chúng xem sao!."
                        , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                    else
                    showHelpDialog(1);
                }
            }

            // Stage-5 hint at x >= 2688 px, recorded with factor 43. Weapon 4 uses
            // unlockThresholds[2] = 19.
            if(stats[0] == 5 && stats[4] % 43 != 0 && hero.getX() >= 2688)
            {
                stats[4] = stats[4] * 43;
                if(stats[5] % unlockThresholds[2] == 0)
                    dialog.configure("\\ 0000 HELP: Nhiều tảng đá ở vị trí khá hiểm hóc.\\ 0000 Hãy dùng quạt ba tiêu để thổi bay chúng!"
                , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                else
                showHelpDialog(2);
            }

            // Stage-10 hint at x >= 608 px, recorded with factor 47.
            if(stats[0] == 10 && stats[4] % 47 != 0 && hero.getX() >= 608)
            {
                stats[4] = stats[4] * 47;
                // Same, for weapon 5 (threshold 37).
                if(stats[5] % unlockThresholds[3] == 0)
                    dialog.configure("\\ 0000 HELP: Sử dụng đèn pin đông lạnh để làm đông cứng đám mây."
                , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                else
                showHelpDialog(3);
            }
            scrollHorizontal();
            // Death starts once, while respawnState is 0: health at 0 or below, or the hero's top
            // at or below the map bottom. With lives gone, the dialog opens and respawnState stays
            // 1.
            if(respawnState == 0 && (stats[2] <= 0 || hero.getY() >= map.getHeight()))
            {
                deathTimer = 1;
                respawnState = 1;
                hero.setFrameSequence(dyingFrames);
                stats[1]--;
                if(stats[1] <= 0)
                {
                    dialogKind = 6;
                    dialog.configure("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 3 mạng không?"
                            , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                    return;
                }
            }
            if(respawnState > 0)
            {
                updateRespawn();
                return;
            }
            // Hurt phase: ticks 1 to 9 only animate and skip input. Tick 10 cancels any shot and
            // forces the walk to restart. Tick 25 ends the phase and resets the idle count.
            if(deathTimer > 0)
            {
                deathTimer++;
                if(deathTimer < 10)
                {
                    hero.nextFrame();
                    return;
                }
                if(deathTimer == 10)
                {
                    chargeTime = 0;
                    firing = false;
                    restartWalk = true;
                } else
                if(deathTimer == 25)
                {
                    deathTimer = 0;
                    idleTimer = 0;
                }
            }

            // Idle: not grounded, movement keys or a shot each reset the count. After one still
            // frame the hero looks around if the tile just under the front of his feet is empty,
            // otherwise stands still. At 39 he blinks, and the count stops at 40.
            if(!grounded){
                idleTimer = 0;
            }else if(upHeld || leftHeld || rightHeld){
                idleTimer = 0;
            }else if(firing){
                idleTimer = 0;
            }else if(idleTimer < 1){
                idleTimer++;
            }else{
                if(idleTimer == 1){
                    if(facing == 1)
                        if(tileTypeAt(hero.getX() + hero.getWidth() - 6,hero.getY() + hero.getHeight()) == 0)
                            hero.setFrameSequence(lookFrames);
                        else
                            hero.setFrameSequence(stillFrames);
                    if(facing == 3)
                        if(tileTypeAt(hero.getX(),hero.getY() + hero.getHeight()) == 0)
                            hero.setFrameSequence(lookFrames);
                        else
                            hero.setFrameSequence(stillFrames);
                    restartWalk = true;
                }else
                if(idleTimer == 39){
                    hero.setFrameSequence(blinkFrames);
                    restartWalk = true;
                }
                if(idleTimer < 40)
                    idleTimer++;
                hero.nextFrame();
            }

            // Steps down from the current weapon, wrapping from 2 to 5 (length + 1), to the first
            // one stats[5] unlocks. If no other weapon is unlocked, the loop comes back to the
            // current one. Example: stats[5] = 22 unlocks 2 and 3. From 2 it checks 5 (22 % 37),
            // then 4 (22 % 19), then selects 3.
            if(prevWeaponPressed)
            {
                prevWeaponPressed = false;
                int i = selectedWeapon;
                do{
                if(--i < 2)
                i = unlockThresholds.length + 1;
                if((stats[5] % unlockThresholds[i - 2]) == 0)
                break;
                }while(i != selectedWeapon);
                selectedWeapon = i;
            }else
            if(nextWeaponPressed)
            {
                nextWeaponPressed = false;
                int i = selectedWeapon;
                do{
                if(++i > unlockThresholds.length + 1)
                i = 2;
                if((stats[5] % unlockThresholds[i - 2]) == 0)
                break;
                }while(i != selectedWeapon);
                selectedWeapon = i;
            }

            // A timed flight replaces walking and jumping for 5000 ms. On expiry the hero drops
            // into the falling state from zero speed, and the propeller is hidden.
            if(timerStart > 0L){
                if(System.currentTimeMillis() - timerStart >= 5000L){
                    timerStart = 0L;
                    falling = true;
                    grounded = false;
                    jumpTimer = 0;
                    fallFrames = 0;
                    propeller.setVisible(false);
                }else{
                    updateTimedFlight();
                }
            }else{
                // Walking is blocked while a shot's gun animation plays. Down shows the slide
                // frame only when no horizontal key is held.
                if(grounded){
                    if(!firing){
                        if(rightHeld)
                            this.walkRight();
                        else if(leftHeld)
                            this.walkLeft();
                        else
                        if(downHeld)
                            hero.setFrameSequence(slideFrames);
                        // Jumping needs fallFrames 0 and adds a Projectile2 of kind 1 at the feet.
                        // jumpTimer 8 rises 16 px, then 14 down to 2, 72 px in all.
                        if(upHeld && fallFrames == 0){
                            try{
                            effects.addElement(new Projectile2(this, hero.getRefPixelX(), hero.getY() + hero.getHeight(), 1));
                            }catch(IOException _ex){}
                            if(grounded)
                            {
                                grounded = false;
                                hero.setFrameSequence(riseFrames);
                                hero.setTransform(facing - 1);
                            }
                            jumpTimer = 8;
                        }
                    }
                }else if(!falling){
                    if(tileTypeAt(hero.getRefPixelX(), hero.getY()) == 4){
                        falling = true;
                        jumpTimer = 0;
                    }else{
                        if(jumpTimer >= 8){
                            hero.move(0,-16);
                            scrollVertical(cameraY - 16);
                        }else{
                            hero.move(0,-2 * jumpTimer);
                            scrollVertical(cameraY - 2 * jumpTimer);
                        }
                        jumpTimer--;
                        // Air steering is allowed only while rise ticks remain after this tick.
                        if(rightHeld && jumpTimer > 0){
                            airMoveRight();
                        }else
                        if(leftHeld && jumpTimer > 0){
                            airMoveLeft();
                        }
                        // When the rise ends, falling is set, which hands the hero to the falling
                        // and landing checks below. landOnGround clears it again.
                        if(jumpTimer <= 0){
                            falling = true;
                            jumpTimer = 0;
                        }
                    }
                }
                // Push-out from side walls with a 6 px probe and step. It runs on every tick of
                // this path, grounded or not.
                if(facing == 1){
                    for(tileType = tileTypeAt(hero.getX() + hero.getWidth() - 6,hero.getRefPixelY());tileType == 3 || tileType == 1 || tileType == 4;tileType = this.tileTypeAt(hero.getX() + hero.getWidth() - 6,hero.getRefPixelY()))
                        hero.move(-6,0);
                }else{
                    for(tileType = tileTypeAt(hero.getX() + 6,hero.getRefPixelY());tileType == 3 || tileType == 1 || tileType == 4;tileType = this.tileTypeAt(hero.getX() + 6, hero.getRefPixelY()))
                        hero.move(6,0);
                }
                // The same fall test as on riding stages. Here the hero can also steer each
                // falling tick.
                if(falling
                    && ((tileType = this.tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight())) != 1
                        && tileType != 2 && tileType != 4
                    || (bottomOffset = hero.getY() + hero.getHeight() - (hero.getY() + hero.getHeight()) / tileHeight * tileHeight) < 0
                        || bottomOffset > 16)){
                    fallFrames++;
                    if(rightHeld && !grounded){
                        airMoveRight();
                    }else if(leftHeld && !grounded){
                        airMoveLeft();
                    }
                    if(fallFrames <= 8){
                        hero.move(0,fallFrames << 1);
                        scrollVertical(cameraY + 2 * fallFrames);
                    }else{
                        hero.move(0, 16);
                        scrollVertical(cameraY + 16);
                    }
                }
                if(falling
                    && ((tileType = this.tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight())) == 1
                        || tileType == 2 || tileType == 4)
                    && (bottomOffset = hero.getY() + hero.getHeight() - (hero.getY() + hero.getHeight()) / tileHeight * tileHeight) >= 0
                        && bottomOffset <= 16){
                    this.landOnGround();
                }else
                if(carrierId <= 0 && jumpTimer == 0
                     && this.tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight()) == 0
                     && !firing){
                    // Walked off an edge (no rise left, empty tile under the feet, not shooting,
                    // not carried by a platform): start falling. landCount reaching 2 switches to
                    // dropFrames and resets it.
                    grounded = false;
                    falling = true;
                    landCount++;
                    restartWalk = true;
                    if(landCount >= 2){
                        landCount = 0;
                        hero.setFrameSequence(dropFrames);
                    }
                }
            }
            // A shot keeps the gun shown and following the hero for 5 ticks. The early return
            // skips the fire check, so shots are at least 5 ticks apart.
            if(firing)
            {
                chargeTime++;
                positionGun(weaponIndex);
                if(chargeTime == 5){
                    chargeTime = 0;
                    gun.setVisible(false);
                    firing = false;
                    restartWalk = true;
                }
                return;
            }
            // fireHeld fires weapon 1, which uses no ammo. secondaryFire fires selectedWeapon.
            if(fireHeld || secondaryFire){
                gun.setTransform(facing - 1);
                if(grounded)
                    hero.setFrameSequence(groundShootFrames);
                else
                    hero.setFrameSequence(shootFrames);
                if(fireHeld){
                    weaponIndex = 1;
                }else{
                    weaponIndex = selectedWeapon;
                }
                gun.setFrame(weaponIndex - 1);
                positionGun(weaponIndex);
                // Weapons 2 to 5 use ammo slots stats[6] to stats[9]. When a slot is empty no
                // bullet is made, but the gun animation still plays and the matching purchase
                // prompt opens.
                if(weaponIndex > 1)
                {
                    if(stats[weaponIndex + 4] > 0)
                    {
                        System.out.println("status " + stats[weaponIndex + 4]);
                        stats[weaponIndex + 4]--;
                        try{
                            // The bullet starts 15 px ahead of the gun centre on the facing side.
                            // Facing 3 gives 2 - 3 = -1, so it starts 15 px to the left.
                            bullets.addElement(new Bullet(this, gun.getRefPixelX() + (2 - facing)*15,gun.getRefPixelY(),weaponIndex,2 - facing));
                        }catch(IOException _ex){}
                    }else
                    {
                        dialogKind = weaponIndex - 1;
                        if(dialogKind == 1)
                        {
                            dialog.configure("\\ 0000 Bình xịt đã hết nước. Bạn có muốn đổ đầy bình nước không?"
                                , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                        }
                        if(dialogKind == 2)
                            dialog.configure("\\ 0000 Súng bé bự đã hết đạn. Bạn có muốn mua tiếp 5 viên đạn không?"
                                , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                        else
                        if(dialogKind == 3)
                            dialog.configure("\\ 0000 Quạt ba tiêu đã bị gãy.Bạn có muốn mua quạt mới không?"
                                , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                        else
                        if(dialogKind == 4)
                            dialog.configure("\\ 0000 Đèn pin bị hỏng.Bạn có muốn mua chiếc đèn mới không?"
                                , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                    }
                }else
                {
                    try{
                        bullets.addElement(new Bullet(this, gun.getRefPixelX() + (2 - facing)*15,gun.getRefPixelY(),weaponIndex,2 - facing));
                    }catch(IOException _ex){}
                }
                secondaryFire = false;
                fireHeld = false;
                firing = true;
            }
        }else{
            // man bay bang chong chong
            scrollHorizontal();
            if(respawnState == 0 && stats[2] <= 0){
                deathTimer = 1;
                respawnState = 1;
                hero.setFrameSequence(dyingFrames);
                stats[1]--;
                if(stats[1] <= 0){
                    dialogKind = 6;
                    dialog.configure("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 2 mạng không?"
                            , this.screenWidth / 2 - 64, (this.screenHeight - bottomMargin) / 2, 0xFF0000FF, 0xFF3C94FF, 3, true, 128, 60);
                    return;
                }
            }
            if(respawnState > 0){
                updateRespawn();
                return;
            }
            // Hurt phase as on ordinary stages. The propeller keeps animating above the hero
            // during the 9 frozen ticks.
            if(deathTimer > 0){
                deathTimer++;
                if(deathTimer < 10){
                    hero.nextFrame();
                    propeller.nextFrame();
                    propeller.setPosition(hero.getX() + 10, hero.getY() - 10);
                    return;
                }
                if(deathTimer == 10){
                    chargeTime = 0;
                    firing = false;
                    hero.setFrameSequence(flyFrames);
                }else if(deathTimer == 25){
                    deathTimer = 0;
                    idleTimer = 0;
                }
            }
            updateFlying();
            // In flight every shot is weapon 3 (gun frame 2), and no ammo is checked.
            if(firing){
                chargeTime++;
                positionGun(3);
                if(chargeTime == 5){
                    chargeTime = 0;
                    gun.setVisible(false);
                    firing = false;
                }
                return;
            }
            if(fireHeld){
                gun.setTransform(facing - 1);
                gun.setFrame(2);
                positionGun(3);
                try{
                    bullets.addElement(new Bullet(this, gun.getRefPixelX() + (2 - facing)*15, gun.getRefPixelY(), 3, 2 - facing));
                }catch(IOException _ex){}
                fireHeld = false;
                firing = true;
            }
        }
    }

    /**
     * Two phases keyed on deathTimer. While it is positive: death motion, then health refill, then
     * startTimedFlight. Once it is 0: blinking controlled flight until the timer runs out, which
     * clears respawnState.
     */
    private void updateRespawn()
    {
        if(deathTimer > 0)
        {
            if(deathTimer < 25)
            {
                hero.nextFrame();
                deathTimer++;
                // Death motion. On flying stages 3 * (d - 6) px for d = 2 to 10 moves 12 px up to
                // 12 px down. On other stages 2 * (d - 10) px only rises, with jumpTimer = 1 so
                // scrollVertical holds until the hero passes riseLine.
                if(deathTimer < 11)
                {
                    if(stageNumber == 6 || stageNumber == 21 || stageNumber == 22)
                    {
                        hero.move(0, 3*(deathTimer - 6));
                        scrollVertical(hero.getY() - 64);
                    }else
                    {
                    jumpTimer = 1;
                    hero.move(0,2*(deathTimer - 10));
                    this.scrollVertical(this.cameraY + (deathTimer - 10 << 1));
                    }
                    return;
                }
                // On even counts from 12 to 24, one Projectile2 is added and health goes up by 1,
                // stopping at 6. If creation fails, health is not raised for that tick.
                if(deathTimer % 2 == 0)
                {
                    if(stats[2] >= 6)
                        return;
                    try{
                    effects.addElement(new Projectile2(this,
                        50 + stats[2]/2%3*15 + cameraX,
                        (this.screenHeight - 50) + cameraY, 3));
                    }catch(IOException _ex)
                    {
                        return;
                    }
                    stats[2]++;
                }
            }else{
                // deathTimer reaching 25 ends this phase. startTimedFlight sets timerStart, which
                // the next branch reads.
                effects.addElement(new FloatingText(hero.getRefPixelX(), hero.getY(), "Mất Mạng", 3));
                deathTimer = 0;
                startTimedFlight();
            }
            return;
        }

        if(stageNumber == 6 || stageNumber == 21 || stageNumber == 22)
        {
            // Flying stages get 5 s of blinking (visibility toggled every tick) with normal flight
            // controls.
            if(System.currentTimeMillis() - timerStart >= 5000L)
            {
                respawnState = 0;
                timerStart = 0L;
                hero.setVisible(true);
                return;
            }
            if(hero.isVisible() == false)
            {
                hero.setVisible(true);
            }else{
                hero.setVisible(false);
            }

            updateFlying();
        }else{

        // Other stages get 10 s of blinking timed flight. The hero then drops into the falling
        // state from zero speed.
        if(System.currentTimeMillis() - timerStart >= 10000L)
        {
            respawnState = 0;
            timerStart = 0L;
            propeller.setVisible(false);
            hero.setVisible(true);
            fallFrames = 0;
            jumpTimer = 0;
            grounded = false;
            falling = true;
            return;
        }
        if(hero.isVisible() == false)
        {
            hero.setVisible(true);
        }else{
            hero.setVisible(false);
        }
        updateTimedFlight();
        }
    }

    /**
     * Also public. lastTick = 0 makes the countdown post at the start of each new whole second.
     */
    public final void startTimedFlight()
    {
        timerStart = System.currentTimeMillis();
        lastTick = 0;
        hero.setFrameSequence(flyFrames);
        propeller.setPosition(hero.getX() + 10,hero.getY() - 9);
        propeller.setVisible(true);
    }

    private void updateTimedFlight()
    {
        int tileType;
        // Whole seconds since timerStart. Example: 2300 ms gives 2, so the number posted is 3
        // normally, or 8 during a respawn.
        int elapsedSeconds = (int)(System.currentTimeMillis() - timerStart) / 1000;
        if(lastTick < elapsedSeconds)
        {
            lastTick = elapsedSeconds;
            if(respawnState == 0)
                effects.addElement(new FloatingText(hero.getRefPixelX(), hero.getY() - 10, "" + (5 - elapsedSeconds), 3));
            else
                effects.addElement(new FloatingText(hero.getRefPixelX(), hero.getY() - 10, "" + (10 - elapsedSeconds), 3));
        }

        tileTypeAt(hero.getRefPixelX(), hero.getY());
        // Moves 6 px a tick sideways, within the same bounds as walking.
        if(rightHeld){
            if(facing != 1){
                facing = 1;
                hero.setTransform(Sprite.TRANS_NONE);
            }
            if(hero.getX() < map.getX() + map.getWidth() - moveStep)
                hero.move(6, 0);
        }

        if(leftHeld){
            if(facing != 3){
                facing = 3;
                hero.setTransform(Sprite.TRANS_MIRROR);
            }
            if(hero.getX() >= 0)
                hero.move(-6, 0);
        }

        // Setting jumpTimer or fallFrames marks the direction for scrollVertical's guards. The
        // camera then scrolls up only once the hero is above riseLine, and down only once his feet
        // pass fallLine.
        if(upHeld){
            tileType = tileTypeAt(hero.getRefPixelX(), hero.getRefPixelY());
            fallFrames = 0;
            jumpTimer = 1;
            if(tileType != 1 && tileType != 4 && tileType != 2){
                hero.move(0, -6);
                scrollVertical(cameraY - 6);
            }
        }
        // Down is allowed until the centre is within 4 px of the map bottom, and only while the
        // tile under the feet is not floor-like.
        if(downHeld && hero.getRefPixelY() < map.getHeight() - 4)
        {
            fallFrames = 1;
            jumpTimer = 0;
            tileType = this.tileTypeAt(hero.getRefPixelX(), hero.getY() + hero.getHeight());
            if(tileType != 1 && tileType != 4 && tileType != 2){
                hero.move(0, 6);
                scrollVertical(cameraY + 6);
            }
        }
        // Push-out from side walls with a 6 px probe and step, as on ordinary stages.
        if(facing == 1){
            for(tileType = tileTypeAt(hero.getX() + hero.getWidth() - 6,hero.getRefPixelY());tileType == 3 || tileType == 1 || tileType == 4;tileType = this.tileTypeAt(hero.getX() + hero.getWidth() - 6,hero.getRefPixelY()))
                hero.move(-6,0);
        }else{
            for(tileType = tileTypeAt(hero.getX() + 6,hero.getRefPixelY());tileType == 3 || tileType == 1 || tileType == 4;tileType = this.tileTypeAt(hero.getX() + 6, hero.getRefPixelY()))
                hero.move(6,0);
        }
        // The propeller sits 10 px right of and 9 px above the hero's top-left.
        propeller.setPosition(hero.getX() + 10,hero.getY() - 9);
        propeller.nextFrame();
    }
}
