/*
 * Builds a tile-map enemy that patrols on solid ground up to 96 px either side of where it was
 * placed. When the hero comes within 20 px on both axes, it plays an attack sequence whose last
 * frame tests for a pixel-level hit. The constructor copies map, tile and bullet references from
 * the scene and adds two sprites to the scene's layer manager. tick runs updateState, then update,
 * then updateMovement. patrolRight and patrolLeft only flip movingRight or take one walk step, and
 * the cooldown field spaces one attack from the next.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

// Patrolling enemy that attacks the hero at close range
final class HomingEnemy extends Walker {
    private int speed;
    private int currentSpeed;

    public HomingEnemy(GameScene scene, int x, int y) throws IOException {
        this.spriteSource = scene.imageBank;
        this.tileLayer = scene.map;
        this.tileMap = scene.tiles;
        this.tileWidth = scene.tileWidth;
        this.tileHeight = scene.tileHeight;
        this.bullets = scene.bullets;
        this.normalFrames = spriteSource.homingWalkFrames;
        this.alertFrames = spriteSource.attackFrames;
        this.hurtFrames = spriteSource.homingHurtFrames;
        this.stompFrames = spriteSource.hitFrames;

        this.sprite = new Sprite(spriteSource.getSaurus2Image(), 60, 45);
        this.moveStep = 6;
        this.speed = 1;
        // The y argument is the foot line: the 45 px frame height is subtracted, so y = 200 puts
        // the sprite top at 155.
        this.sprite.setPosition(x, y - this.sprite.getHeight());
        this.currentSpeed = this.speed;
        this.sprite.setFrameSequence(this.normalFrames);
        this.sprite.setTransform(Sprite.TRANS_MIRROR);
        // LayerManager index 0 is drawn nearest the viewer, so inserting at size - 1 puts the
        // enemy just in front of the back-most layer.
        scene.layers.insert(this.sprite, scene.layers.getSize() - 1);
        this.maxHits = 3;
        this.movingRight = false;
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        // These are read after positioning, so startX is the left edge that both patrol limits
        // measure from.
        this.startY = this.sprite.getY();
        this.startX = this.sprite.getX();

        this.effectSprite = new Sprite(spriteSource.getSleepImage(), 25, 15);
        this.effectSprite.defineReferencePixel(this.effectSprite.getWidth() / 2, this.effectSprite.getHeight() / 2);
        // This is inserted at the new size - 1 after the enemy, so it lies behind the enemy but
        // still in front of the back-most layer.
        scene.layers.insert(this.effectSprite, scene.layers.getSize() - 1);
        this.effectSprite.setVisible(false);
    }

    // Walk right; turn at a ledge, a wall or more than 96 px right of the start
    protected final void patrolRight() {
        // Probes just below the feet, 7 px in from the right edge; tile 0 there means no ground
        // ahead.
        if (tileAt(this.sprite.getX() + this.sprite.getWidth() - 7, this.sprite.getY() + this.sprite.getHeight()) == 0) {
            this.movingRight = false;
        } else {
            int wallTile;
            if ((wallTile = tileAt(this.sprite.getX() + this.sprite.getWidth() - 7, this.sprite.getRefPixelY())) != 1
                && wallTile != 3
                && wallTile != 4) {
                // The reference pixel is x + width / 2, so this equals x - startX. With width 60,
                // refX 150 and startX 20, it gives 150 - 20 - 30 = 100, which is over 96, so the
                // enemy turns.
                if (this.sprite.getRefPixelX() - this.startX - this.sprite.getWidth() / 2 > 96) {
                    this.movingRight = false;
                } else {
                    walkRight(this.normalFrames);
                }
            } else {
                this.movingRight = false;
            }
        }
    }

    // Walk left; turn at a ledge, a wall or more than 96 px left of the start
    protected final void patrolLeft() {
        // Here the ground probe sits moveStep (6) px past the left edge, and the wall probe sits
        // on the left edge at mid-height.
        if (tileAt(this.sprite.getX() - this.moveStep, this.sprite.getY() + this.sprite.getHeight()) == 0) {
            this.movingRight = true;
        } else {
            int nextTile;
            if ((nextTile = tileAt(this.sprite.getX(), this.sprite.getRefPixelY())) != 1
                && nextTile != 3
                && nextTile != 4) {
                // This equals startX - x, the distance walked left from the start.
                if (this.startX - this.sprite.getRefPixelX() + this.sprite.getWidth() / 2 > 96) {
                    this.movingRight = true;
                } else {
                    walkLeft(this.normalFrames);
                }
            } else {
                this.movingRight = true;
            }
        }
    }

    // Starts an attack when the hero is within 20 px; the hit lands on the last attack frame
    protected final void update(GameScene scene) {
        if (this.cooldown > 0) {
            // Once an attack ends, cooldown is 1. Each later update adds 1 until it reaches 10 and
            // resets, so 9 updates pass before attack frames can advance again.
            this.cooldown++;
            if (this.cooldown == 10) {
                this.cooldown = 0;
            }
        }

        // In state 4 only checkPlayerHit runs; attack frames, new attacks and checkEnemyHits are
        // skipped.
        if (this.state == 4) {
            checkPlayerHit(scene);
            return;
        }

        if (this.attacking && this.cooldown == 0) {
            this.sprite.nextFrame();
            if (this.sprite.getFrame() == this.sprite.getFrameSequenceLength() - 1) {
                // The true flag asks for pixel-level collision, so overlapping transparent areas
                // of the frames do not count.
                if (this.sprite.collidesWith(scene.hero, true)) {
                    checkPlayerHit(scene);
                }
                this.sprite.setFrameSequence(this.normalFrames);
                this.attacking = false;
                this.cooldown++;
            }
        }

        if (this.state <= 0) {
            // While stateStartTime is positive, the cooldown is cleared and no new attack starts.
            if (this.stateStartTime > 0) {
                this.cooldown = 0;
            } else {
                // This test does not read cooldown, so an attack can be armed during cooldown, but
                // its frames only advance once cooldown is back to 0.
                if (!this.attacking
                    && this.state <= 0
                    && Math.abs(this.sprite.getRefPixelX() - scene.hero.getRefPixelX()) <= 20
                    && Math.abs(this.sprite.getRefPixelY() - scene.hero.getRefPixelY()) <= 20
                    && scene.deathTimer == 0) {
                    this.sprite.setFrameSequence(this.alertFrames);
                    this.attacking = true;
                }

                checkEnemyHits(scene);
            }
        }
    }

    /**
     * update reads state after updateState has run, and movement comes last.
     */
    public final void tick(GameScene scene) {
        updateState(scene);
        update(scene);
        updateMovement();
    }
}
