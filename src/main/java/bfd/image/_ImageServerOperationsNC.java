/*
 * Declares the image server operations with neither a context map nor an Ice.Current, otherwise
 * matching the delegate and Current-taking forms parameter for parameter.
 */
package bfd.image;

public interface _ImageServerOperationsNC
{
    java.util.Map<String, byte[]> get(String[] keys, String bucket, String path, int cgsize);

    java.util.Map<String, byte[]> getwithsize(String[] keys, String bucket, String path, String extra, int cgsize);

    ImgMetaData getwithmeta(String key, String bucket, String path, int cgsize);

    ImgMetaData getwithmetasize(String key, String bucket, String path, String extra, int cgsize);

    /**
     * remove and removefdfs share one signature: a key array, bucket and path, returning a
     * boolean.
     */
    boolean remove(String[] keys, String bucket, String path);

    boolean removefdfs(String[] keys, String bucket, String path);

    boolean setDataMap(java.util.Map<String, byte[]> imgeList, String path, String bucket, String extra, int cgsize);

    /**
     * setwithsize and setfdfswithsize put metadata before extra, whereas set, setwithtext and
     * setfdfswithtext put extra before metadata.
     */
    boolean set(String key, byte[] data, String path, String bucket, String extra, java.util.Map<String, String> metadata, int hash, boolean fdfs);

    boolean setwithtext(String key, byte[] data, String path, String bucket, String extra, String pathname, String bucketname, java.util.Map<String, String> metadata, java.util.Map<String, String> istextlist, int hash, boolean fdfs);

    boolean setfdfswithtext(String key, byte[] data, String path, String bucket, String extra, String pathname, String bucketname, java.util.Map<String, String> metadata, java.util.Map<String, String> istextlist, boolean fdfs);

    boolean setwithsize(String key, byte[] data, String path, String bucket, java.util.Map<String, String> metadata, String extra, String imgsize, int hash, boolean fdfs);

    boolean setfdfswithsize(String key, byte[] data, String path, String bucket, java.util.Map<String, String> metadata, String extra, String imgsize, boolean fdfs);

    boolean setmeta(String key, String path, String bucket, java.util.Map<String, String> metadata, int hash);

    java.util.Map<String, String> getmeta(String key, String bucket, String path, int hash);

    java.util.Map<String, String> getproperty(String key, String bucket, String path);

    boolean scale(String key, String path, String bucket, String src, String scale, int hash);
}
