/* Stand-in for the zxing library's ZxingConfig: scanner settings passed in the intent. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The stand-in scanner has no photo album to offer. */
    public void setShowAlbum(boolean showAlbum) {
    }
}
