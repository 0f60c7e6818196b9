/*
 * Exposes the native engine as static methods, each of which makes exactly one VoxEngineJNI call
 * and returns its result unchanged unless the method is void. Wrapper objects are reduced to
 * native addresses through their getCPtr helpers, and where a struct is involved the wrapper
 * itself is passed as well. Enum arguments are reduced to their int codes with swigValue. Most
 * operations take an SWIGTYPE_p__VX_ERROR whose address is passed to the native side, and a null
 * error holder gives address 0. No state is held in this class, so any required order of calls is
 * decided by the native engine.
 */
package vx.plt;

public class VoxEngine implements VoxEngineConstants
{
  /**
   * Takes a window id and an angle, with no error holder. Both ints are passed on unchanged.
   */
  public static int JNI_VX_vid_win_rotate(int win_id, int angle)
  {
    return VoxEngineJNI.JNI_VX_vid_win_rotate(win_id, angle);
  }

  /**
   * path and the four ints are passed straight to the native recorder with no checks in Java, and
   * a null path is passed as is.
   */
  public static int JNI_VX_recorder_create(String path, int mal, int mod, int certificate, int key)
  {
    return VoxEngineJNI.JNI_VX_recorder_create(path, mal, mod, certificate, key);
  }
  
  public static int JNI_VX_recorder_get_conf_port()
  {
    return VoxEngineJNI.JNI_VX_recorder_get_conf_port();
  }
  
  public static void JNI_VX_recorder_destroy()
  {
    VoxEngineJNI.JNI_VX_recorder_destroy();
  }
  
  /**
   * Passes both the callback's address and the callback object, so the native side receives the
   * struct and the Java object. A null callback gives address 0.
   */
  public static void setCallbackObject(VX_AppCallback callbackObject)
  {
    VoxEngineJNI.setCallbackObject(VX_AppCallback.getCPtr(callbackObject), callbackObject);
  }

  /**
   * The renderer is typed as Object and passed on without any Java type check.
   */
  public static void setIncomingVideoRenderer(Object renderer)
  {
    VoxEngineJNI.setIncomingVideoRenderer(renderer);
  }
  
  public static int JNI_VX_InitializeApp(VX_AppConfig configuration, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_InitializeApp(VX_AppConfig.getCPtr(configuration), configuration, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_RegisterAccount(VX_AccountInfo accountInfo, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_RegisterAccount(VX_AccountInfo.getCPtr(accountInfo), accountInfo, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_UnRegisterAccount(int accountId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_UnRegisterAccount(accountId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_IsAccountActive(int accountId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_IsAccountActive(accountId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_ShutdownApp(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_ShutdownApp(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  /**
   * type is converted with swigValue, so a null media type throws NullPointerException before the
   * native call is made.
   */
  public static int JNI_VX_MakeCall(int accountId, String url, VX_MediaType type, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_MakeCall(accountId, url, type.swigValue(), SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_ReleaseCall(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_ReleaseCall(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_AnswerCall(int callId, int code, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_AnswerCall(callId, code, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_DialDtmf(int callId, String digits, int duration, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_DialDtmf(callId, digits, duration, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
  public static int JNI_VX_ResumeCall(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_ResumeCall(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   /**
    * codec is passed as both an address and a wrapper. count is passed on as given and is not
    * checked against anything in Java.
    */
   public static int JNI_VX_GetCodecs(VX_CodecInfo codec, int count, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_GetCodecs(VX_CodecInfo.getCPtr(codec), codec, count, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_GetCurrentCodec(VX_CodecInfo codec, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_GetCurrentCodec(VX_CodecInfo.getCPtr(codec), codec, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_SetCodecPriority(String name, int priority, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_SetCodecPriority(name, priority, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   /**
    * The SIP and RTP encryption setters take the same VX_VoxAppSSL wrapper type and differ only in
    * the native entry point they call.
    */
   public static int JNI_VX_SetSIPEncryptionConfiguration(VX_VoxAppSSL sslAppConfig, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_SetSIPEncryptionConfiguration(VX_VoxAppSSL.getCPtr(sslAppConfig), sslAppConfig, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_SetRTPEncryptionConfiguration(VX_VoxAppSSL sslAppConfig, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_SetRTPEncryptionConfiguration(VX_VoxAppSSL.getCPtr(sslAppConfig), sslAppConfig, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_HoldCall(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_HoldCall(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_IsLocalHold(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_IsLocalHold(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_IsRemoteHold(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_IsRemoteHold(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_TransferCall(int callId, String uri, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_TransferCall(callId, uri, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   /**
    * Takes a second call id where TransferCall takes a URI.
    */
   public static int JNI_VX_TransferCallWithReplaces(int callId, int destCallId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_TransferCallWithReplaces(callId, destCallId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }

  
   public static int JNI_VX_GetMaxCallCount(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_GetMaxCallCount(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_GetCallCount(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_GetCallCount(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_IsCallActive(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_IsCallActive(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }

   /**
    * Unlike the methods around it, this returns the native result as a boolean, not an int code.
    */
   public static boolean JNI_VX_IsAppInitialized(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_IsAppInitialized(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_IsCallHasMedia(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_IsCallHasMedia(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_ReleaseAllCalls(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_ReleaseAllCalls(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   /**
    * Takes no call id or port, only the error holder, and UnMuteCall has the same shape.
    */
   public static int JNI_VX_MuteCall(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_MuteCall(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_UnMuteCall(SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_UnMuteCall(SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   /**
    * JNI_VXGetConfPort and JNI_VX_GetConfPort take the same parameters but call separate native
    * entry points, so keep the right one when editing callers.
    */
   public static int JNI_VXGetConfPort(int callid, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VXGetConfPort(callid, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   /**
    * srcPort and destPort are passed in that order, and ConferenceDisconnect takes the same pair
    * in the same order.
    */
   public static int JNI_VX_ConferenceConnect(int srcPort, int destPort, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_ConferenceConnect(srcPort, destPort, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_ConferenceDisconnect(int srcPort, int destPort, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_ConferenceDisconnect(srcPort, destPort, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_SetLogConfig(VX_LogConfig logConfig, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_SetLogConfig(VX_LogConfig.getCPtr(logConfig), logConfig, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_IsFeatureSupported(VX_FEATURE feature, SWIGTYPE_p__VX_ERROR error)
  {
    // feature is reduced to its int code, so a null feature throws NullPointerException.
    return VoxEngineJNI.JNI_VX_IsFeatureSupported(feature.swigValue(), SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_GetConfPort(int callid, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_GetConfPort(callid, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_MakeConference(int callId, SWIGTYPE_p__VX_ERROR error)
  {
    return VoxEngineJNI.JNI_VX_MakeConference(callId, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }
  
   public static int JNI_VX_GetCallInfo(int callid, VX_CallInfo callInfo, SWIGTYPE_p__VX_ERROR error)
  {
    // callInfo is passed as both an address and a wrapper, and a null callInfo gives address 0.
    return VoxEngineJNI.JNI_VX_GetCallInfo(callid, VX_CallInfo.getCPtr(callInfo), callInfo, SWIGTYPE_p__VX_ERROR.getCPtr(error));
  }

  /**
   * These level calls take no error holder and return the native int directly. adj_level is a
   * float passed on unchanged.
   */
  public static int JNI_VX_Adjust_rx_level(int conf_port, float adj_level)
  {
      return VoxEngineJNI.JNI_VX_Adjust_rx_level(conf_port, adj_level);
  }
  
  public static int JNI_VX_Adjust_tx_level(int conf_port, float adj_level)
  {
      return VoxEngineJNI.JNI_VX_Adjust_tx_level(conf_port, adj_level);
  }
  public static int JNI_VX_Get_signal_level(int call_id, String tx_level,String rx_level)
  {
      return VoxEngineJNI.JNI_VX_Get_signal_level(call_id, tx_level, rx_level);
  }
}
