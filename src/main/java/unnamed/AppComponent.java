/*
 * Hands the single DataManager passed at construction to everything built from this component.
 */
package unnamed;

/**
 * App-wide graph: holds the one DataManager every presenter reads.
 */
public class AppComponent {
    public final DataManager dataManager;

    public AppComponent(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }
}
