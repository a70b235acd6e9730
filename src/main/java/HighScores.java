/*
 * Keeps a two-entry high score table, a saved score and ten stage ints, and persists them through
 * the record store that RecordStoreBase opens and closes. The constructor fills in defaults;
 * loadScores replaces them from records 1 to 3, and each writer opens the store, rewrites its
 * records with setRecord and closes it. createDefaultData adds the three records in the order
 * loadData expects. Every failure is wrapped in an Exception naming the store and rethrown
 * unchecked through throwUnchecked.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Records 1 and 2 each hold a UTF name and a long score. Record 3 holds savedScore as a long
 * followed by the 10 stageData ints, 48 bytes in all.
 */
public final class HighScores extends RecordStoreBase
{
    private String[] names;
    public long[] scores;
    public long savedScore;
    public int[] stageData;
    
    public HighScores(final String title) {
        super(title);
        this.names = new String[2];
        this.scores = new long[2];
        this.stageData = new int[10];
        // Defaults are set at construction, so the getters return them even before loadScores
        // runs.
        this.initDefaults();
    }
    
    private void initDefaults() {
        this.names[0] = "DOREMON";
        this.scores[0] = 3000L;
        this.names[1] = "DOREMON";
        this.scores[1] = 2000L;
        this.savedScore = 0L;
        this.stageData[0] = 0;
        this.stageData[1] = 3;
        this.stageData[2] = 6;
        this.stageData[3] = 0;
        this.stageData[4] = 1;
        this.stageData[5] = 2;
        this.stageData[6] = 5;
        this.stageData[7] = 0;
        this.stageData[8] = 0;
        this.stageData[9] = 0;
    }
    
    /**
     * Reads records 1 to 3 into the fields; any failure, including a store missing those records,
     * is wrapped with its message and rethrown unchecked.
     */
    public final void loadScores() {
        try {
            this.openStore();
            this.loadData();
            if (this.getRecordStore() != null) {
                this.closeStore();
            }
        }
        catch (Exception e) {
            throw throwUnchecked(new Exception("Error loading Scores" + e));
        }
    }
    
    /**
     * Returns the live array, so a caller's changes to it are written out by the next save of the
     * table.
     */
    public final String[] getNames() {
        return this.names;
    }
    
    /**
     * Writes the defaults over records 1 to 3; with no catch of its own, failures from updateData
     * arrive already wrapped.
     */
    public final void resetScores() {
        this.openStore();
        this.initDefaults();
        this.updateData();
        if (this.getRecordStore() != null) {
            this.closeStore();
        }
    }
    
    /**
     * Inserts at the first slot the score strictly beats and shifts lower entries down, so ties
     * never enter. Example: with 3000 and 2000, a score of 2500 takes slot 1 and drops 2000, while
     * 3500 takes slot 0 and pushes 3000 to slot 1. The store is opened only when a slot is won.
     */
    public final void submitScore(final long score, final String name) {
        try {
            for (int i = 0; i < this.names.length; ++i) {
                if (score > this.scores[i]) {
                    this.openStore();
                    for (int j = this.names.length - 1; j > i; --j) {
                        this.names[j] = this.names[j - 1];
                        this.scores[j] = this.scores[j - 1];
                    }
                    this.names[i] = name;
                    this.scores[i] = score;
                    this.updateData();
                    if (this.getRecordStore() != null) {
                        this.closeStore();
                    }
                    return;
                }
            }
        }
        catch (Exception e) {
            throw throwUnchecked(new Exception(this.getStoreName() + "::updateScores::" + e));
        }
    }
    
    /**
     * Leaves the name and score records alone and rewrites only record 3.
     */
    public final void saveStage(final long savedScore, final int[] stats) {
        try {
            this.openStore();
            this.savedScore = savedScore;
            // stats may be shorter than stageData, leaving the remaining entries as they were; a
            // longer array throws, and the outer catch wraps it.
            System.arraycopy(stats, 0, this.stageData, 0, stats.length);
            try {
                // 8 bytes for the long plus 4 per int gives the 48-byte record.
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8 + (this.stageData.length << 2));
                final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                dataOutputStream.writeLong(this.savedScore);
                for (int i = 0; i < this.stageData.length; ++i) {
                    dataOutputStream.writeInt(this.stageData[i]);
                }
                dataOutputStream.flush();
                dataOutputStream.close();
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                this.getRecordStore().setRecord(3, byteArray, 0, byteArray.length);
            }
            catch (Exception e) {
                // The outer catch wraps this again, so the final message carries both prefixes.
                throw new Exception(this.getStoreName() + "::save stage data::" + e);
            }
            if (this.getRecordStore() != null) {
                this.closeStore();
            }
        }
        catch (Exception e2) {
            throw throwUnchecked(new Exception(this.getStoreName() + "error save stage::" + e2));
        }
    }
    
    /**
     * True when score strictly beats any entry, which is the same as beating the lowest.
     */
    public final boolean isHighScore(final long score) {
        boolean b = false;
        try {
            for (int i = 0; i < this.names.length; ++i) {
                if (score > this.scores[i]) {
                    b = true;
                }
            }
            return b;
        }
        catch (Exception e) {
            throw throwUnchecked(new Exception(this.getStoreName() + "::isHighScore::" + e));
        }
    }
    
    /**
     * Record ids are the slot index plus one; records 1 and 2 must each start with a UTF string
     * followed by a long, and record 3 with a long and ten ints, or the read throws.
     */
    protected final void loadData() {
        try {
            for (int i = 0; i < this.names.length; ++i) {
                final byte[] record = this.getRecordStore().getRecord(i + 1);
                final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(record, 0, record.length));
                this.names[i] = dataInputStream.readUTF();
                this.scores[i] = dataInputStream.readLong();
            }
            final byte[] record2 = this.getRecordStore().getRecord(3);
            final DataInputStream dataInputStream2 = new DataInputStream(new ByteArrayInputStream(record2, 0, record2.length));
            this.savedScore = dataInputStream2.readLong();
            for (int j = 0; j < this.stageData.length; ++j) {
                this.stageData[j] = dataInputStream2.readInt();
            }
        }
        catch (Exception e) {
            throw throwUnchecked(new Exception(this.getStoreName() + "::loadData::" + e));
        }
    }
    
    /**
     * A new record store hands out ids from 1, so adding the two table records and then the stage
     * record gives ids 1, 2 and 3 as loadData reads them.
     */
    protected final void createDefaultData() {
        try {
            for (int i = 0; i < this.names.length; ++i) {
                // This size is only the starting capacity; the stream grows for longer names.
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(this.names.length << 3 << 1);
                final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                dataOutputStream.writeUTF(this.names[i]);
                dataOutputStream.writeLong(this.scores[i]);
                dataOutputStream.flush();
                dataOutputStream.close();
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                this.getRecordStore().addRecord(byteArray, 0, byteArray.length);
            }
            final ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream(8 + (this.stageData.length << 2));
            final DataOutputStream dataOutputStream2 = new DataOutputStream(byteArrayOutputStream2);
            dataOutputStream2.writeLong(this.savedScore);
            for (int j = 0; j < this.stageData.length; ++j) {
                dataOutputStream2.writeInt(this.stageData[j]);
            }
            dataOutputStream2.flush();
            dataOutputStream2.close();
            final byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
            this.getRecordStore().addRecord(byteArray2, 0, byteArray2.length);
        }
        catch (Exception e) {
            throw throwUnchecked(new Exception(this.getStoreName() + "::createDefaultData::" + e));
        }
    }
    
    /**
     * setRecord rewrites records 1 to 3 in place, so they must already exist.
     */
    private void updateData() {
        try {
            for (int i = 0; i < this.names.length; ++i) {
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(this.names.length << 3 << 1);
                final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                dataOutputStream.writeUTF(this.names[i]);
                dataOutputStream.writeLong(this.scores[i]);
                dataOutputStream.flush();
                dataOutputStream.close();
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                this.getRecordStore().setRecord(i + 1, byteArray, 0, byteArray.length);
            }
            final ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream(8 + (this.stageData.length << 2));
            final DataOutputStream dataOutputStream2 = new DataOutputStream(byteArrayOutputStream2);
            dataOutputStream2.writeLong(this.savedScore);
            for (int j = 0; j < this.stageData.length; ++j) {
                dataOutputStream2.writeInt(this.stageData[j]);
            }
            dataOutputStream2.flush();
            dataOutputStream2.close();
            final byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
            this.getRecordStore().setRecord(3, byteArray2, 0, byteArray2.length);
        }
        catch (Exception e) {
            throw throwUnchecked(new Exception(this.getStoreName() + "::updateData::" + e));
        }
    }
    
    // Throws a checked exception without declaring it in the caller's signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(final Throwable thrown) throws T {
        // The cast to T is unchecked, so where T is inferred as RuntimeException a checked
        // Exception passes through; the RuntimeException return type lets callers write throw
        // before the call so the compiler sees that path end.
        throw (T) thrown;
    }
}
