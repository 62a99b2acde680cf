package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

/**
 * A folder row: its path (getName) and the count of videos found in it when it was listed.
 */
public class FolderModel {
    private String name;
    private String count;

    public FolderModel(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }
}
