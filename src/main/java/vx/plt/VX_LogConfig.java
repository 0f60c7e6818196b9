/*
 * The public constructor allocates a struct this object owns. delete() frees it once and zeroes
 * the address, and the finalizer calls delete() when it was skipped.
 */
package vx.plt;

/**
 * Java handle for a native log configuration struct, read by JNI_VX_SetLogConfig. The unsigned
 * native fields cross as long.
 */
public class VX_LogConfig {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VX_LogConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_LogConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only a live address is handled. Clearing swigCMemOwn before the native free keeps a second
    // call from freeing the struct again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_LogConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLogfileName(String logfileName) {
    VoxEngineJNI.VX_LogConfig_logfileName_set(swigCPtr, this, logfileName);
  }

  public String getLogfileName() {
    return VoxEngineJNI.VX_LogConfig_logfileName_get(swigCPtr, this);
  }

  /**
   * logLevel crosses as an int while log_console_level crosses as a long. A value of one cannot
   * always be copied into the other unchanged.
   */
  public void setLogLevel(int logLevel) {
    VoxEngineJNI.VX_LogConfig_logLevel_set(swigCPtr, this, logLevel);
  }

  public int getLogLevel() {
    return VoxEngineJNI.VX_LogConfig_logLevel_get(swigCPtr, this);
  }

  public void setDecor(long decor) {
    VoxEngineJNI.VX_LogConfig_decor_set(swigCPtr, this, decor);
  }

  public long getDecor() {
    return VoxEngineJNI.VX_LogConfig_decor_get(swigCPtr, this);
  }

  public void setLog_file_flags(long log_file_flags) {
    VoxEngineJNI.VX_LogConfig_log_file_flags_set(swigCPtr, this, log_file_flags);
  }

  public long getLog_file_flags() {
    return VoxEngineJNI.VX_LogConfig_log_file_flags_get(swigCPtr, this);
  }

  public void setLog_console_level(long log_console_level) {
    VoxEngineJNI.VX_LogConfig_log_console_level_set(swigCPtr, this, log_console_level);
  }

  public long getLog_console_level() {
    return VoxEngineJNI.VX_LogConfig_log_console_level_get(swigCPtr, this);
  }

  /**
   * msg_logging is an int on the native side, carried as is.
   */
  public void setMsg_logging(int msg_logging) {
    VoxEngineJNI.VX_LogConfig_msg_logging_set(swigCPtr, this, msg_logging);
  }

  public int getMsg_logging() {
    return VoxEngineJNI.VX_LogConfig_msg_logging_get(swigCPtr, this);
  }

  /**
   * Ownership is true here, so this wrapper frees the native struct it allocated.
   */
  public VX_LogConfig() {
    this(VoxEngineJNI.new_VX_LogConfig(), true);
  }

}
