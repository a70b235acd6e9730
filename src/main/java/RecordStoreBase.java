import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps the name of a MIDP record store and opens and closes it. A store opened with no records
 * gets its default records from createDefaultData. Failures are rethrown unchecked.
 */
public abstract class RecordStoreBase
{
    private final String storeName;
    private RecordStore recordStore;

    public RecordStoreBase(final String name) {
        super();
        this.storeName = name;
    }

    protected final void openStore() {
        try {
            this.recordStore = RecordStore.openRecordStore(this.storeName, true);
            if (this.recordStore.getNumRecords() == 0) {
                this.createDefaultData();
            }
        }
        catch (RecordStoreException e) {
            throw new RuntimeException(this.storeName + "::openStore::" + e);
        }
    }

    protected final void closeStore() {
        try {
            this.recordStore.closeRecordStore();
            this.recordStore = null;
        }
        catch (RecordStoreException e) {
            throw new RuntimeException(this.storeName + "::closeStore::" + e);
        }
    }

    protected final RecordStore getRecordStore() {
        return this.recordStore;
    }

    protected final String getStoreName() {
        return this.storeName;
    }

    protected abstract void loadData();

    protected abstract void createDefaultData();
}
