// Stand-in for Luban (top.zibin.luban.CompressionPredicate): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** true compresses the file; false hands it on unchanged. */
    boolean apply(String path);
}
