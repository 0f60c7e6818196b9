/*
 * Wraps a native product-info record held by a long handle: each accessor passes the handle and
 * this object to a VoxEngineJNI native call that reads or writes one string field. The public
 * constructor allocates a record it owns; delete frees it only when owned and zeroes the handle,
 * and finalize calls delete.
 */
package vx.plt;

public class _VX_ProductInfo {
    /**
     * Cleared before the native free, so the record is released at most once.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected _VX_ProductInfo(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * A null wrapper maps to a zero handle.
     */
    protected static long getCPtr(_VX_ProductInfo productInfo) {
        if (productInfo == null) {
            return 0L;
        }
        return productInfo.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                VoxEngineJNI.delete__VX_ProductInfo(this.swigCPtr);
            }
            // Zeroed even when unowned, so later accessors pass 0.
            this.swigCPtr = 0;
        }
    }

    public void setProductName(String value) {
        VoxEngineJNI._VX_ProductInfo_productName_set(this.swigCPtr, this, value);
    }

    public String getProductName() {
        return VoxEngineJNI._VX_ProductInfo_productName_get(this.swigCPtr, this);
    }

    public void setMajorVersion(String value) {
        VoxEngineJNI._VX_ProductInfo_majorVersion_set(this.swigCPtr, this, value);
    }

    public String getMajorVersion() {
        return VoxEngineJNI._VX_ProductInfo_majorVersion_get(this.swigCPtr, this);
    }

    public void setMinorVersion(String value) {
        VoxEngineJNI._VX_ProductInfo_minorVersion_set(this.swigCPtr, this, value);
    }

    public String getMinorVersion() {
        return VoxEngineJNI._VX_ProductInfo_minorVersion_get(this.swigCPtr, this);
    }

    public void setBuildDate(String value) {
        VoxEngineJNI._VX_ProductInfo_buildDate_set(this.swigCPtr, this, value);
    }

    public String getBuildDate() {
        return VoxEngineJNI._VX_ProductInfo_buildDate_get(this.swigCPtr, this);
    }

    public _VX_ProductInfo() {
        // True marks the new record as owned by this object.
        this(VoxEngineJNI.new__VX_ProductInfo(), true);
    }
}
