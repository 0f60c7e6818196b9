/*
 * Wraps a native SIP configuration struct held by address in swigCPtr, and keeps no field values
 * in Java. Each getter and setter forwards that address and this wrapper to the matching
 * VoxEngineJNI field accessor. The public constructor allocates the struct natively and owns it,
 * while the protected one adopts an existing address with whatever ownership the caller states.
 * delete frees an owned struct at most once, and finalize calls delete, so an owned struct that
 * was never deleted is released when the wrapper is collected.
 */
package vx.plt;

public class VX_SipConfig {
  /**
   * Native address of the struct. It becomes zero once delete has run, and after that every
   * accessor passes zero to the native side.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native struct. delete clears it before freeing, so a
   * second call cannot free the struct again.
   */
  protected boolean swigCMemOwn;
  
  protected VX_SipConfig(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Turns a wrapper into the raw address that native calls take. A null wrapper yields 0 instead
   * of throwing.
   */
  protected static long getCPtr(VX_SipConfig obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Synchronized so that an explicit delete and the finalizer cannot both reach the native free. A
   * wrapper that does not own its struct only drops the address.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_SipConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setNoUDP(int value)
  {
    // Passing this alongside the address keeps the wrapper reachable for the length of the native
    // call, so finalize cannot free the struct during it.
    VoxEngineJNI.VX_SipConfig_noUDP_set(swigCPtr, this, value);
  }
  
  public int getNoUDP()
  {
    return VoxEngineJNI.VX_SipConfig_noUDP_get(swigCPtr, this);
  }
  
  public void setNoTCP(int value)
  {
    VoxEngineJNI.VX_SipConfig_noTCP_set(swigCPtr, this, value);
  }
  
  public int getNoTCP()
  {
    return VoxEngineJNI.VX_SipConfig_noTCP_get(swigCPtr, this);
  }
  
  public void setPublishEnabled(int value)
  {
    VoxEngineJNI.VX_SipConfig_publishEnabled_set(swigCPtr, this, value);
  }
  
  public int getPublishEnabled()
  {
    return VoxEngineJNI.VX_SipConfig_publishEnabled_get(swigCPtr, this);
  }
  
  public void setVadEnabled(int value)
  {
    VoxEngineJNI.VX_SipConfig_vadEnabled_set(swigCPtr, this, value);
  }
  
  public int getVadEnabled()
  {
    return VoxEngineJNI.VX_SipConfig_vadEnabled_get(swigCPtr, this);
  }
  
  public void setPollingEventsEnabled(int value)
  {
    VoxEngineJNI.VX_SipConfig_pollingEventsEnabled_set(swigCPtr, this, value);
  }
  
  public int getPollingEventsEnabled()
  {
    return VoxEngineJNI.VX_SipConfig_pollingEventsEnabled_get(swigCPtr, this);
  }
  
  public void setImsEnabled(int value)
  {
    VoxEngineJNI.VX_SipConfig_imsEnabled_set(swigCPtr, this, value);
  }
  
  public int getImsEnabled()
  {
    return VoxEngineJNI.VX_SipConfig_imsEnabled_get(swigCPtr, this);
  }
  
  public void setImsIPSecHeaders(int value)
  {
    VoxEngineJNI.VX_SipConfig_imsIPSecHeaders_set(swigCPtr, this, value);
  }
  
  public int getImsIPSecHeaders()
  {
    return VoxEngineJNI.VX_SipConfig_imsIPSecHeaders_get(swigCPtr, this);
  }
  
  public void setImsIPSecTransport(int value)
  {
    VoxEngineJNI.VX_SipConfig_imsIPSecTransport_set(swigCPtr, this, value);
  }
  
  public int getImsIPSecTransport()
  {
    return VoxEngineJNI.VX_SipConfig_imsIPSecTransport_get(swigCPtr, this);
  }
  
  public void setListenPort(int value)
  {
    VoxEngineJNI.VX_SipConfig_listenPort_set(swigCPtr, this, value);
  }
  
  public int getListenPort()
  {
    return VoxEngineJNI.VX_SipConfig_listenPort_get(swigCPtr, this);
  }
  
  public void setExpires(int value)
  {
    VoxEngineJNI.VX_SipConfig_expires_set(swigCPtr, this, value);
  }
  
  public int getExpires()
  {
    return VoxEngineJNI.VX_SipConfig_expires_get(swigCPtr, this);
  }
  
  public void setEcTail(int value)
  {
    VoxEngineJNI.VX_SipConfig_ecTail_set(swigCPtr, this, value);
  }
  
  public int getEcTail()
  {
    return VoxEngineJNI.VX_SipConfig_ecTail_get(swigCPtr, this);
  }
  
  public void setLogLevel(int value)
  {
    VoxEngineJNI.VX_SipConfig_logLevel_set(swigCPtr, this, value);
  }
  
  public int getLogLevel()
  {
    return VoxEngineJNI.VX_SipConfig_logLevel_get(swigCPtr, this);
  }
  
  public void setStunAddress(String value)
  {
    VoxEngineJNI.VX_SipConfig_stunAddress_set(swigCPtr, this, value);
  }
  
  public String getStunAddress()
  {
    return VoxEngineJNI.VX_SipConfig_stunAddress_get(swigCPtr, this);
  }
  
  public void setNameServer(String value)
  {
    VoxEngineJNI.VX_SipConfig_nameServer_set(swigCPtr, this, value);
  }
  
  public String getNameServer()
  {
    return VoxEngineJNI.VX_SipConfig_nameServer_get(swigCPtr, this);
  }
  
  public VX_SipConfig()
  {
    // Allocates a new native struct and takes ownership, so delete or finalize will free it.
    this(VoxEngineJNI.new_VX_SipConfig(), true);
  }
}
