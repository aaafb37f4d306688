/*
 * Lists the two cache file kinds, each printing as its dot-prefixed file extension.
 */
package lottie;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
