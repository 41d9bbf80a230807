/*
 * Supplies a part's Content-Disposition, Content-Type and Content-Transfer-Encoding header text.
 */
package fm.lvxing.model.volley.multipart;

public interface BasePart$IHeadersProvider {
        String getContentDisposition();
        String getContentType();
        String getContentTransferEncoding();
    }
