/*
 * Declares the server-side form of the image server operations: a servant implements these
 * methods, and each receives an Ice.Current describing the incoming call where the delegate form
 * takes a context map. Parameters and return types otherwise match the delegate and no-context
 * forms exactly.
 */
package bfd.image;

public interface _ImageServerOperations
{
    java.util.Map<String, byte[]> get(String[] keys, String bucket, String path, int cgsize, Ice.Current __current);

    java.util.Map<String, byte[]> getwithsize(String[] keys, String bucket, String path, String extra, int cgsize, Ice.Current __current);

    ImgMetaData getwithmeta(String key, String bucket, String path, int cgsize, Ice.Current __current);

    ImgMetaData getwithmetasize(String key, String bucket, String path, String extra, int cgsize, Ice.Current __current);

    boolean remove(String[] keys, String bucket, String path, Ice.Current __current);

    boolean removefdfs(String[] keys, String bucket, String path, Ice.Current __current);

    /**
     * As in the other forms, store operations list path before bucket, while fetch, remove and
     * metadata-read operations list bucket before path.
     */
    boolean setDataMap(java.util.Map<String, byte[]> imgeList, String path, String bucket, String extra, int cgsize, Ice.Current __current);

    boolean set(String key, byte[] data, String path, String bucket, String extra, java.util.Map<String, String> metadata, int hash, boolean fdfs, Ice.Current __current);

    boolean setwithtext(String key, byte[] data, String path, String bucket, String extra, String pathname, String bucketname, java.util.Map<String, String> metadata, java.util.Map<String, String> istextlist, int hash, boolean fdfs, Ice.Current __current);

    boolean setfdfswithtext(String key, byte[] data, String path, String bucket, String extra, String pathname, String bucketname, java.util.Map<String, String> metadata, java.util.Map<String, String> istextlist, boolean fdfs, Ice.Current __current);

    boolean setwithsize(String key, byte[] data, String path, String bucket, java.util.Map<String, String> metadata, String extra, String imgsize, int hash, boolean fdfs, Ice.Current __current);

    boolean setfdfswithsize(String key, byte[] data, String path, String bucket, java.util.Map<String, String> metadata, String extra, String imgsize, boolean fdfs, Ice.Current __current);

    /**
     * setmeta takes a metadata map and an int hash, and getmeta takes the same hash and returns a
     * string map, but with bucket and path swapped relative to setmeta.
     */
    boolean setmeta(String key, String path, String bucket, java.util.Map<String, String> metadata, int hash, Ice.Current __current);

    java.util.Map<String, String> getmeta(String key, String bucket, String path, int hash, Ice.Current __current);

    java.util.Map<String, String> getproperty(String key, String bucket, String path, Ice.Current __current);

    /**
     * scale takes two extra strings, src and scale, alongside key, path, bucket and hash, and
     * returns a boolean.
     */
    boolean scale(String key, String path, String bucket, String src, String scale, int hash, Ice.Current __current);
}
