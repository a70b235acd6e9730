/*
 * Maps device key codes to the game's own key codes. When the class loads, the singleton fills its
 * fields in declaration order: first a blank canvas for key-name lookups, then a platform guess,
 * then each special key code derived from that guess. For this reason the canvas and platform
 * fields must stay declared before the finders that read them. translateKey then checks a raw code
 * against those special keys before digits, '#', '*' and game actions. It returns a value in the
 * 200s for ordinary keys and a negative value for soft, clear and extra keys.
 */
import javax.microedition.lcdui.Canvas;

public final class KeyMapper {
    /**
     * Built eagerly when the class loads. The constructor is empty because the field initialisers
     * do all the work.
     */
    private static final KeyMapper instance = new KeyMapper();
    private final Canvas canvas = new BlankCanvas(this);
    private final String platform = detectPlatform();
    private int softKeyLeft = findLeftSoftKey();
    private int softKeyRight = findRightSoftKey();
    private int extraSoftKey = findExtraSoftKey();
    private int clearKey = findClearKey();
    private int extraKey = findExtraKey();

    private KeyMapper() {
    }

    /**
     * Guesses the handset maker, first from the platform property and then by probing for
     * vendor-only classes, taking the first that loads. A null property throws inside the try and
     * falls through to the probes. "NA" means nothing matched.
     */
    private static String detectPlatform() {
        try {
            String property;
            if ((property = System.getProperty("microedition.platform")).indexOf("Nokia") != -1) {
                return "nokia";
            }

            if (property.indexOf("SonyEricsson") != -1) {
                return "SE";
            }
        } catch (Throwable x) {
        }

        try {
            Class.forName("com.samsung.util.Vibration");
            return "samsung";
        } catch (Throwable x) {
        }

        try {
            Class.forName("com.motorola.multimedia.Vibrator");
            return "motorola";
        } catch (Throwable x) {
        }

        try {
            Class.forName("com.motorola.graphics.j3d.Effect3D");
            return "motorola";
        } catch (Throwable x) {
        }

        try {
            Class.forName("com.motorola.multimedia.Lighting");
            return "motorola";
        } catch (Throwable x) {
        }

        try {
            Class.forName("com.motorola.multimedia.FunLight");
            return "motorola";
        } catch (Throwable x) {
        }

        try {
            Class.forName("com.siemens.mp.io.File");
            return "siemens";
        } catch (Throwable x) {
        }

        try {
            Class.forName("mmpp.media.MediaPlayer");
            return "LG";
        } catch (Throwable x) {
        }

        try {
            Class.forName("mmpp.phone.Phone");
            return "LG";
        } catch (Throwable x) {
        }

        try {
            Class.forName("mmpp.lang.MathFP");
            return "LG";
        } catch (Throwable x) {
        }

        try {
            Class.forName("mmpp.media.BackLight");
            return "LG";
        } catch (Throwable x) {
        }

        return "NA";
    }

    /**
     * On Motorola, the names of codes -21, 21 and -20 are read, and a code the canvas rejects
     * reads as an empty name. A name containing SOFT and 1 wins over one containing SOFT and LEFT,
     * and within each test the order is -21, 21, -20; with no match the result is -21. Example: if
     * -21 is named SOFT LEFT and 21 is named SOFT1, the result is 21.
     */
    private int findLeftSoftKey() {
        try {
            if (this.platform.equals("motorola")) {
                String nameMinus21 = "";

                try {
                    nameMinus21 = this.canvas.getKeyName(-21).toUpperCase();
                } catch (IllegalArgumentException e) {
                }

                String name21 = "";

                try {
                    name21 = this.canvas.getKeyName(21).toUpperCase();
                } catch (IllegalArgumentException e) {
                }

                String nameMinus20 = "";

                try {
                    nameMinus20 = this.canvas.getKeyName(-20).toUpperCase();
                } catch (IllegalArgumentException e) {
                }

                if (nameMinus21.indexOf("SOFT") >= 0 && nameMinus21.indexOf("1") >= 0) {
                    return -21;
                } else if (name21.indexOf("SOFT") >= 0 && name21.indexOf("1") >= 0) {
                    return 21;
                } else if (nameMinus20.indexOf("SOFT") >= 0 && nameMinus20.indexOf("1") >= 0) {
                    return -20;
                } else if (nameMinus21.indexOf("SOFT") >= 0 && nameMinus21.indexOf("LEFT") >= 0) {
                    return -21;
                } else if (name21.indexOf("SOFT") >= 0 && name21.indexOf("LEFT") >= 0) {
                    return 21;
                } else {
                    return nameMinus20.indexOf("SOFT") >= 0 && nameMinus20.indexOf("LEFT") >= 0 ? -20 : -21;
                }
            } else if (this.platform.equals("nokia")) {
                return -6;
            } else if (this.platform.equals("samsung")) {
                return -6;
            } else if (this.platform.equals("siemens")) {
                return -1;
            } else if (this.platform.equals("SE")) {
                return -6;
            } else {
                if (!this.platform.equals("NA")) {
                    return -6;
                }

                return -6;
            }
        } catch (Throwable e) {
            return -6;
        }
    }

    /**
     * On Motorola, the names of codes 21, -22 and 22 are tested first for SOFT with 2, then for
     * SOFT with RIGHT, with -7 as the fallback. Nokia, Samsung, Sony Ericsson, unknown platforms
     * and any exception all give -7.
     */
    private int findRightSoftKey() {
        try {
            if (this.platform.equals("motorola")) {
                String name21 = "";

                try {
                    name21 = this.canvas.getKeyName(21).toUpperCase();
                } catch (IllegalArgumentException e) {
                }

                String nameMinus22 = "";

                try {
                    nameMinus22 = this.canvas.getKeyName(-22).toUpperCase();
                } catch (IllegalArgumentException e) {
                }

                String name22 = "";

                try {
                    name22 = this.canvas.getKeyName(22).toUpperCase();
                } catch (IllegalArgumentException e) {
                }

                if (nameMinus22.indexOf("SOFT") >= 0 && nameMinus22.indexOf("2") >= 0) {
                    return -22;
                } else if (name21.indexOf("SOFT") >= 0 && name21.indexOf("2") >= 0) {
                    return -22;
                } else if (name22.indexOf("SOFT") >= 0 && name22.indexOf("2") >= 0) {
                    return 22;
                } else if (nameMinus22.indexOf("SOFT") >= 0 && nameMinus22.indexOf("RIGHT") >= 0) {
                    return -21;
                } else if (name21.indexOf("SOFT") >= 0 && name21.indexOf("RIGHT") >= 0) {
                    return 22;
                } else {
                    return name22.indexOf("SOFT") >= 0 && name22.indexOf("RIGHT") >= 0 ? -22 : -7;
                }
            } else if (this.platform.equals("nokia")) {
                return -7;
            } else if (this.platform.equals("samsung")) {
                return -7;
            } else {
                String name;
                // On Siemens, the lookup of -4 is outside an inner try, so a rejected code reaches
                // the outer catch and yields -7. Otherwise -4 is used when its name contains SOFT
                // together with 4 or RIGHT.
                if (this.platform.equals("siemens")) {
                    name = this.canvas.getKeyName(-4).toUpperCase();
                    if (name.indexOf("SOFT") >= 0) {
                        if (name.indexOf("4") >= 0) {
                            return -4;
                        }

                        if (name.indexOf("RIGHT") >= 0) {
                            return -4;
                        }
                    }

                    return -7;
                } else if (this.platform.equals("SE")) {
                    return -7;
                } else {
                    if (this.platform.equals("NA")) {
                        int keyCode = -125;

                        while (keyCode <= 125) {
                            if (keyCode == 0) {
                                ++keyCode;
                            }

                            name = this.canvas.getKeyName(keyCode).toUpperCase();
                            if (name.indexOf("SOFT") >= 0 && (name.indexOf("2") >= 0 || name.indexOf("4") >= 0 || name.indexOf("RIGHT") >= 0)) {
                                return -7;
                            }

                            ++keyCode;
                        }
                    }

                    return -7;
                }
            }
        } catch (Throwable e) {
            return -7;
        }
    }

    /**
     * 0 means the platform has no extra soft key. Motorola uses -23 and Nokia uses -5, each only
     * when that code's name contains SOFT; Sony Ericsson always uses -10.
     */
    private int findExtraSoftKey() {
        try {
            if (this.platform.equals("motorola")) {
                return this.canvas.getKeyName(-23).toUpperCase().indexOf("SOFT") >= 0 ? -23 : 0;
            } else if (this.platform.equals("nokia")) {
                return this.canvas.getKeyName(-5).toUpperCase().indexOf("SOFT") >= 0 ? -5 : 0;
            } else if (this.platform.equals("samsung")) {
                return 0;
            } else if (this.platform.equals("siemens")) {
                return 0;
            } else {
                return this.platform.equals("SE") ? -10 : 0;
            }
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Nokia, Sony Ericsson and any exception give -8. Samsung gets -8 only when the name of -8
     * contains CLEAR, and every other platform gets 0.
     */
    private int findClearKey() {
        try {
            if (this.platform.equals("motorola")) {
                return 0;
            } else if (this.platform.equals("nokia")) {
                return this.canvas.getKeyName(-8).toUpperCase().indexOf("CLEAR") >= 0 ? -8 : -8;
            } else if (this.platform.equals("samsung")) {
                return this.canvas.getKeyName(-8).toUpperCase().indexOf("CLEAR") >= 0 ? -8 : 0;
            } else if (this.platform.equals("siemens")) {
                return 0;
            } else {
                if (this.platform.equals("SE")) {
                    return this.canvas.getKeyName(-8).toUpperCase().indexOf("CLEAR") >= 0 ? -8 : (this.canvas.getKeyName(-8).toUpperCase().indexOf("C") >= 0 ? -8 : -8);
                } else {
                    return 0;
                }
            }
        } catch (Throwable e) {
            return -8;
        }
    }

    /**
     * Only Sony Ericsson has this key, at -11; all other platforms get 0.
     */
    private int findExtraKey() {
        try {
            if (this.platform.equals("motorola")) {
                return 0;
            } else if (this.platform.equals("nokia")) {
                return 0;
            } else if (this.platform.equals("samsung")) {
                return 0;
            } else if (this.platform.equals("siemens")) {
                return 0;
            } else {
                return this.platform.equals("SE") ? -11 : 0;
            }
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Special keys are compared first, in a fixed order, so when several share a value the
     * earliest match wins. Example: on Samsung without a CLEAR name, the clear, extra and extra
     * soft keys are all 0, so a raw 0 maps to -204.
     */
    public final int translateKey(int keyCode) {
        if (keyCode == this.softKeyLeft) {
            return -201;
        } else if (keyCode == this.softKeyRight) {
            return -202;
        } else if (keyCode == this.clearKey) {
            return -204;
        } else if (keyCode == this.extraKey) {
            return -205;
        } else if (keyCode == this.extraSoftKey) {
            return -203;
        } else if (keyCode == -50) {
            return -207;
        } else if (keyCode == Canvas.KEY_POUND) {
            return 211;
        } else if (keyCode == Canvas.KEY_STAR) {
            return 212;
        } else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return 200 + (keyCode - Canvas.KEY_NUM0);
        } else {
            // Any other code goes through the canvas's game-action mapping. A code the canvas
            // rejects, or one with no game action, gives 254.
            int gameAction;
            try {
                gameAction = this.canvas.getGameAction(keyCode);
            } catch (IllegalArgumentException e) {
                return 254;
            }

            switch (gameAction) {
                case Canvas.UP:
                    return 221;
                case Canvas.LEFT:
                    return 223;
                case Canvas.RIGHT:
                    return 224;
                case Canvas.DOWN:
                    return 222;
                case Canvas.FIRE:
                    return 225;
                default:
                    return 254;
            }
        }
    }

    /**
     * All callers share this one instance, so the key probing runs once per class load.
     */
    public static KeyMapper getInstance() {
        return instance;
    }
}
