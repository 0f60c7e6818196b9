/*
 * Binds Java to a native voice-calling engine through static methods. The class never loads a
 * library, so the native library must be loaded before this class initialises. Native structs are
 * handled as raw addresses in long values: each new_ method allocates one and returns its address,
 * each delete_ method frees it, and each field has a get/set pair that takes the address plus the
 * owning Java proxy, which keeps that proxy reachable for the whole call. The JNI_VX_ methods
 * drive the engine itself by int ids, String arguments or struct addresses, and most return int.
 * Native code calls back into Java through the SwigDirector_ static methods, which forward each
 * event to the matching method of a VX_AppCallback instance.
 */
package vx.plt;

/**
 * Has no fields and every member is static, so the class acts only as a namespace for native entry
 * points and upcall forwarders.
 */
public class VoxEngineJNI {
  /**
   * Returns the address of a newly allocated native VX_VoxAppSSL; whoever holds that value must
   * pass it to delete_VX_VoxAppSSL once, because nothing on the Java side guards against a double
   * delete or a zero address.
   */
  public final static native long new_VX_VoxAppSSL();
  public final static native void delete_VX_VoxAppSSL(long jarg1);
  /**
   * Accessor shape used by every struct here: the first argument is the native address and the
   * second is the proxy that owns it, passed so the proxy stays reachable until native code
   * returns; int getters and setters carry the field value unchanged in both directions.
   */
  public final static native int VX_VoxAppSSL_eType_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_eType_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iDiff_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iDiff_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iPrefTrigger_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iPrefTrigger_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iPrefValue_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iPrefValue_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  /**
   * iNoOfInnerPref and iNoOfPref are separate fields, and no method here ties one to the other, so
   * each must be set on its own.
   */
  public final static native int VX_VoxAppSSL_iNoOfInnerPref_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iNoOfInnerPref_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iNoOfPref_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iNoOfPref_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iVpnTrigger_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iVpnTrigger_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iStarting_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iStarting_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  public final static native int VX_VoxAppSSL_iLength_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_iLength_set(long jarg1, VX_VoxAppSSL jarg1_, int jarg2);
  /**
   * String fields cross as Java String values, which are immutable, so reading again after a set
   * is the only way to see what native code now holds.
   */
  public final static native String VX_VoxAppSSL_oldkey_get(long jarg1, VX_VoxAppSSL jarg1_);
  public final static native void VX_VoxAppSSL_oldkey_set(long jarg1, VX_VoxAppSSL jarg1_, String jarg2);
  /**
   * VX_SipConfig follows the same allocate, free and accessor shape; flags such as publishEnabled,
   * vadEnabled, noUDP and noTCP cross as int rather than boolean, so callers supply the int value
   * native code expects.
   */
  public final static native long new_VX_SipConfig();
  public final static native void delete_VX_SipConfig(long jarg1);
  public final static native int VX_SipConfig_publishEnabled_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_publishEnabled_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_ecTail_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_ecTail_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_vadEnabled_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_vadEnabled_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  /**
   * nameServer and stunAddress are plain Strings; Java does no parsing, so malformed text is
   * noticed, if at all, only by native code.
   */
  public final static native String VX_SipConfig_nameServer_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_nameServer_set(long jarg1, VX_SipConfig jarg1_, String jarg2);
  public final static native int VX_SipConfig_noUDP_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_noUDP_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_noTCP_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_noTCP_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_logLevel_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_logLevel_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_listenPort_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_listenPort_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native String VX_SipConfig_stunAddress_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_stunAddress_set(long jarg1, VX_SipConfig jarg1_, String jarg2);
  public final static native int VX_SipConfig_pollingEventsEnabled_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_pollingEventsEnabled_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_imsEnabled_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_imsEnabled_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_imsIPSecHeaders_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_imsIPSecHeaders_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_imsIPSecTransport_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_imsIPSecTransport_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  public final static native int VX_SipConfig_expires_get(long jarg1, VX_SipConfig jarg1_);
  public final static native void VX_SipConfig_expires_set(long jarg1, VX_SipConfig jarg1_, int jarg2);
  /**
   * VX_AppCallback is the only type here with director methods: after allocation, director_connect
   * binds the native object to its Java instance so native events reach the Java methods.
   */
  public final static native long new_VX_AppCallback();
  public final static native void delete_VX_AppCallback(long jarg1);
  /**
   * mem_own tells whether the Java side owns the native object, and weak_global whether native
   * code holds the Java object only weakly, in which case Java code must keep its own reference
   * for callbacks to keep arriving.
   */
  public final static native void VX_AppCallback_director_connect(VX_AppCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership after connection: true hands the native object to the Java side, false gives
   * it back to native code.
   */
  public final static native void VX_AppCallback_change_ownership(VX_AppCallback obj, long cptr, boolean take_or_release);
  /**
   * Every _VX_ProductInfo field is text, including the version fields and the build date, so
   * callers compare them as strings, not numbers.
   */
  public final static native String _VX_ProductInfo_majorVersion_get(long jarg1, _VX_ProductInfo jarg1_);
  public final static native void _VX_ProductInfo_majorVersion_set(long jarg1, _VX_ProductInfo jarg1_, String jarg2);
  public final static native String _VX_ProductInfo_minorVersion_get(long jarg1, _VX_ProductInfo jarg1_);
  public final static native void _VX_ProductInfo_minorVersion_set(long jarg1, _VX_ProductInfo jarg1_, String jarg2);
  public final static native String _VX_ProductInfo_buildDate_get(long jarg1, _VX_ProductInfo jarg1_);
  public final static native void _VX_ProductInfo_buildDate_set(long jarg1, _VX_ProductInfo jarg1_, String jarg2);
  public final static native String _VX_ProductInfo_productName_get(long jarg1, _VX_ProductInfo jarg1_);
  public final static native void _VX_ProductInfo_productName_set(long jarg1, _VX_ProductInfo jarg1_, String jarg2);
  public final static native long new__VX_ProductInfo();
  public final static native void delete__VX_ProductInfo(long jarg1);
  /**
   * Unlike the other queries here, this one returns boolean directly rather than an int to be
   * tested.
   */
  public final static native boolean JNI_VX_IsAppInitialized(long jarg2);
  public final static native int JNI_VX_ShutdownApp(long jarg1);
  /**
   * Applies a VX_LogConfig passed by address plus proxy; the trailing long goes to native code as
   * it stands.
   */
  public final static native int JNI_VX_SetLogConfig(long jarg1, VX_LogConfig jarg1_, long jarg3);
  /**
   * Takes a filled VX_AppConfig by address plus proxy; its appCbks and appSSL members hold a
   * VX_AppCallBacks and a VX_VoxAppSSL, so those are set on the config before this call.
   */
  public final static native int JNI_VX_InitializeApp(long jarg1, VX_AppConfig jarg1_, long jarg3);
  /**
   * VX_LogConfig mixes int fields (logLevel, msg_logging) with long fields (decor, log_file_flags,
   * log_console_level); values above Integer.MAX_VALUE fit only in the long ones, with no sign
   * wrap.
   */
  public final static native long new_VX_LogConfig();
  public final static native void delete_VX_LogConfig(long jarg1);
  public final static native String VX_LogConfig_logfileName_get(long jarg1, VX_LogConfig jarg1_);
  public final static native void VX_LogConfig_logfileName_set(long jarg1, VX_LogConfig jarg1_, String jarg2);
  public final static native int VX_LogConfig_logLevel_get(long jarg1, VX_LogConfig jarg1_);
  public final static native void VX_LogConfig_logLevel_set(long jarg1, VX_LogConfig jarg1_, int jarg2);
  public final static native long VX_LogConfig_decor_get(long jarg1, VX_LogConfig jarg1_);
  public final static native void VX_LogConfig_decor_set(long jarg1, VX_LogConfig jarg1_, long jarg2);
  public final static native long VX_LogConfig_log_file_flags_get(long jarg1, VX_LogConfig jarg1_);
  public final static native void VX_LogConfig_log_file_flags_set(long jarg1, VX_LogConfig jarg1_, long jarg2);
  public final static native long VX_LogConfig_log_console_level_get(long jarg1, VX_LogConfig jarg1_);
  public final static native void VX_LogConfig_log_console_level_set(long jarg1, VX_LogConfig jarg1_, long jarg2);
  public final static native int VX_LogConfig_msg_logging_get(long jarg1, VX_LogConfig jarg1_);
  public final static native void VX_LogConfig_msg_logging_set(long jarg1, VX_LogConfig jarg1_, int jarg2);
  /**
   * VX_AppConfig collects engine start-up settings; most are int or String, while appCbks and
   * appSSL are nested structs reached by address.
   */
  public final static native long new_VX_AppConfig();
  public final static native void delete_VX_AppConfig(long jarg1);
  public final static native int VX_AppConfig_logLevel_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_logLevel_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native String VX_AppConfig_logfileName_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_logfileName_set(long jarg1, VX_AppConfig jarg1_, String jarg2);
  public final static native int VX_AppConfig_ec_option_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_ec_option_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_isAECAvailable_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_isAECAvailable_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_isNSAvailable_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_isNSAvailable_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_isAGCAvailable_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_isAGCAvailable_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_jb_type_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_jb_type_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_sipPort_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_sipPort_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_protCfg_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_protCfg_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_pTime_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_pTime_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_max_calls_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_max_calls_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native int VX_AppConfig_ClockRate_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_ClockRate_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  public final static native String VX_AppConfig_user_agent_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_user_agent_set(long jarg1, VX_AppConfig jarg1_, String jarg2);
  public final static native int VX_AppConfig_interface_type_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_interface_type_set(long jarg1, VX_AppConfig jarg1_, int jarg2);
  /**
   * Nested struct getters return a native address as long rather than a proxy; wrapping it is left
   * to the caller.
   */
  public final static native long VX_AppConfig_appCbks_get(long jarg1, VX_AppConfig jarg1_);
  /**
   * The nested struct arrives by address with its proxy, which keeps that proxy reachable while
   * native code reads from it.
   */
  public final static native void VX_AppConfig_appCbks_set(long jarg1, VX_AppConfig jarg1_, long jarg2, VX_AppCallBacks jarg2_);
  public final static native long VX_AppConfig_appSSL_get(long jarg1, VX_AppConfig jarg1_);
  public final static native void VX_AppConfig_appSSL_set(long jarg1, VX_AppConfig jarg1_, long jarg2, VX_VoxAppSSL jarg2_);
  /**
   * Takes the feature selector as int plus a trailing long and returns native code's int answer
   * unchanged.
   */
  public final static native int JNI_VX_IsFeatureSupported(int jarg1, long jarg1_);
  /**
   * VX_AccountInfo describes one account for JNI_VX_RegisterAccount; the account methods that
   * follow take a plain int first argument instead of a struct.
   */
  public final static native long new_VX_AccountInfo();
  public final static native void delete_VX_AccountInfo(long jarg1);
  public final static native String VX_AccountInfo_userName_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_userName_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native String VX_AccountInfo_password_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_password_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native String VX_AccountInfo_name_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_name_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native int VX_AccountInfo_acc_id_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_acc_id_set(long jarg1, VX_AccountInfo jarg1_, int jarg2);
  public final static native String VX_AccountInfo_uri_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_uri_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native String VX_AccountInfo_regUri_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_regUri_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native int VX_AccountInfo_expires_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_expires_set(long jarg1, VX_AccountInfo jarg1_, int jarg2);
  public final static native int VX_AccountInfo_rtpPort_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_rtpPort_set(long jarg1, VX_AccountInfo jarg1_, int jarg2);
  public final static native String VX_AccountInfo_proxy_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_proxy_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native int VX_AccountInfo_keepAlive_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_keepAlive_set(long jarg1, VX_AccountInfo jarg1_, int jarg2);
  public final static native int VX_AccountInfo_pc_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_pc_set(long jarg1, VX_AccountInfo jarg1_, int jarg2);
  public final static native String VX_AccountInfo_callerId_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_callerId_set(long jarg1, VX_AccountInfo jarg1_, String jarg2);
  public final static native int VX_AccountInfo_isDefault_get(long jarg1, VX_AccountInfo jarg1_);
  public final static native void VX_AccountInfo_isDefault_set(long jarg1, VX_AccountInfo jarg1_, int jarg2);
  /**
   * Registers the account described by a filled VX_AccountInfo, passed by address plus proxy; no
   * other account method here takes that struct.
   */
  public final static native int JNI_VX_RegisterAccount(long jarg1, VX_AccountInfo jarg1_, long jarg3);
  public final static native int JNI_VX_UnRegisterAccount(int jarg1, long jarg2);
  public final static native int JNI_VX_IsAccountActive(int jarg1, long jarg2);
  /**
   * Call-control entry points take only int, String and long arguments with no struct marshalling,
   * and each result is the int returned by native code.
   */
  public final static native int JNI_VX_MakeCall(int jarg1, String jarg2, int jarg3, long jarg5);
  public final static native int JNI_VX_AnswerCall(int jarg1, int jarg2, long jarg3);
  public final static native int JNI_VX_HoldCall(int jarg1, long jarg2);
  public final static native int JNI_VX_ResumeCall(int jarg1, long jarg2);
  /**
   * GetCallCount and GetMaxCallCount take only the trailing long and report solely through their
   * int result.
   */
  public final static native int JNI_VX_GetCallCount(long jarg1);
  public final static native int JNI_VX_ReleaseCall(int jarg1, long jarg2);
  public final static native int JNI_VX_TransferCall(int jarg1, String jarg2, long jarg3);
  /**
   * TransferCallWithReplaces takes two int ids, while TransferCall takes one id and a destination
   * String.
   */
  public final static native int JNI_VX_TransferCallWithReplaces(int jarg1, int jarg2, long jarg3);
  /**
   * Levels are passed as float for the id in the first argument; these two methods have no
   * trailing long, unlike most call methods.
   */
  public final static native int JNI_VX_Adjust_rx_level(int jarg1, float jarg2);
  public final static native int JNI_VX_Adjust_tx_level(int jarg1, float jarg2);
  public final static native int JNI_VX_ConferenceConnect(int jarg1, int jarg2, long jarg3);
  public final static native int JNI_VX_ConferenceDisconnect(int jarg1, int jarg2, long jarg3);
  public final static native int JNI_VX_DialDtmf(int jarg1, String jarg2, int jarg3, long jarg4);
  /**
   * Takes two Strings and no trailing long; Java Strings are immutable, so native code can report
   * back only through the int result.
   */
  public final static native int JNI_VX_Get_signal_level(int jarg1, String jarg2, String jarg3);
  /**
   * Passes a VX_CodecInfo by address, so native code can write into it; the caller allocates it
   * with new_VX_CodecInfo and reads codecName and index afterwards.
   */
  public final static native int JNI_VX_GetCurrentCodec(long jarg1, VX_CodecInfo jarg1_, long jarg3);
  /**
   * These Is... queries return int rather than boolean, so callers test the value themselves,
   * unlike JNI_VX_IsAppInitialized.
   */
  public final static native int JNI_VX_IsCallActive(int jarg1, long jarg3);
  public final static native int JNI_VX_IsCallHasMedia(int jarg1, long jarg3);
  public final static native int JNI_VX_IsLocalHold(int jarg1, long jarg3);
  public final static native int JNI_VX_IsRemoteHold(int jarg1, long jarg3);
  public final static native int JNI_VX_MakeConference(int jarg1, long jarg3);
  /**
   * GetCodecs passes one VX_CodecInfo address together with an int and the trailing long.
   */
  public final static native int JNI_VX_GetCodecs(long jarg1, VX_CodecInfo jarg1_, int jarg2, long jarg4);
  public final static native int JNI_VX_GetMaxCallCount(long jarg1);
  /**
   * Mute, unmute and release-all take only the trailing long, so they name no call id.
   */
  public final static native int JNI_VX_MuteCall(long jarg1);
  public final static native int JNI_VX_UnMuteCall(long jarg1);
  public final static native int JNI_VX_ReleaseAllCalls(long jarg1);
  /**
   * Both the RTP and the SIP variant reuse the VX_VoxAppSSL struct, passed by address plus proxy.
   */
  public final static native int JNI_VX_SetRTPEncryptionConfiguration(long jarg1, VX_VoxAppSSL jarg1_, long jarg3);
  public final static native int JNI_VX_SetSIPEncryptionConfiguration(long jarg1, VX_VoxAppSSL jarg1_, long jarg3);
  /**
   * Codec priority is set by name String and int value, not by VX_CodecInfo address.
   */
  public final static native int JNI_VX_SetCodecPriority(String jarg1, int jarg2, long jarg3);
  public final static native long new_VX_CodecInfo();
  public final static native void delete_VX_CodecInfo(long jarg1);
  public final static native String VX_CodecInfo_codecName_get(long jarg1, VX_CodecInfo jarg1_);
  public final static native void VX_CodecInfo_codecName_set(long jarg1, VX_CodecInfo jarg1_, String jarg2);
  public final static native int VX_CodecInfo_index_get(long jarg1, VX_CodecInfo jarg1_);
  public final static native void VX_CodecInfo_index_set(long jarg1, VX_CodecInfo jarg1_, int jarg2);
  public final static native int JNI_VXGetConfPort(int jarg1, long jarg2);
  /**
   * VX_CallInfo carries the state of one call; instances also arrive from native code through
   * onCallStateCb, wrapped without ownership.
   */
  public final static native long new_VX_CallInfo();
  public final static native void delete_VX_CallInfo(long jarg1);
  public final static native int VX_CallInfo_callState_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_callState_set(long jarg1, VX_CallInfo jarg1_, int jarg2);
  public final static native String VX_CallInfo_call_id_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_call_id_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native int VX_CallInfo_connect_duration_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_connect_duration_set(long jarg1, VX_CallInfo jarg1_, int jarg2);
  public final static native String VX_CallInfo_last_status_text_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_last_status_text_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native String VX_CallInfo_local_contact_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_local_contact_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native String VX_CallInfo_local_info_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_local_info_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native String VX_CallInfo_memberName_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_memberName_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native String VX_CallInfo_remote_contact_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_remote_contact_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native String VX_CallInfo_remote_info_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_remote_info_set(long jarg1, VX_CallInfo jarg1_, String jarg2);
  public final static native int VX_CallInfo_status_code_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_status_code_set(long jarg1, VX_CallInfo jarg1_, int jarg2);
  public final static native int VX_CallInfo_total_duration_get(long jarg1, VX_CallInfo jarg1_);
  public final static native void VX_CallInfo_total_duration_set(long jarg1, VX_CallInfo jarg1_, int jarg2);
  /**
   * VX_TransferInfo stores callid as long, while the call methods take int ids, so passing it on
   * needs a narrowing cast that drops any bits above 32.
   */
  public final static native long new_VX_TransferInfo();
  public final static native void delete_VX_TransferInfo(long jarg1);
  public final static native long VX_TransferInfo_callid_get(long jarg1, VX_TransferInfo jarg1_);
  public final static native void VX_TransferInfo_callid_set(long jarg1, VX_TransferInfo jarg1_, long jarg2);
  public final static native int VX_TransferInfo_vx_transferType_get(long jarg1, VX_TransferInfo jarg1_);
  public final static native void VX_TransferInfo_vx_transferType_set(long jarg1, VX_TransferInfo jarg1_, int jarg2);
  public final static native long new_VX_PRESENCE_STATE();
  public final static native void delete_VX_PRESENCE_STATE(long jarg1);
  public final static native String VX_PRESENCE_STATE_name_get(long jarg1, VX_PRESENCE_STATE jarg1_);
  public final static native void VX_PRESENCE_STATE_name_set(long jarg1, VX_PRESENCE_STATE jarg1_, String jarg2);
  public final static native int VX_PRESENCE_STATE_state_get(long jarg1, VX_PRESENCE_STATE jarg1_);
  public final static native void VX_PRESENCE_STATE_state_set(long jarg1, VX_PRESENCE_STATE jarg1_, int jarg2);
  /**
   * VX_AccountMwiCfg lists setters before getters and its allocator, but follows the same pattern;
   * mwi_expires crosses as long while mwi_enabled is int.
   */
  public final static native void VX_AccountMwiCfg_mwi_enabled_set(long jarg1, VX_AccountMwiCfg jarg1_, int jarg2);
  public final static native int VX_AccountMwiCfg_mwi_enabled_get(long jarg1, VX_AccountMwiCfg jarg1_);
  public final static native void VX_AccountMwiCfg_mwi_expires_set(long jarg1, VX_AccountMwiCfg jarg1_, long jarg2);
  public final static native long VX_AccountMwiCfg_mwi_expires_get(long jarg1, VX_AccountMwiCfg jarg1_);
  public final static native long new_VX_AccountMwiCfg();
  public final static native void delete_VX_AccountMwiCfg(long jarg1);
  /**
   * Upcall from native code: each SwigDirector_ method receives the Java VX_AppCallback and calls
   * its matching method, returning that method's int result to native code where there is one.
   */
  public static int SwigDirector_VX_AppCallback_onRegStateCb(VX_AppCallback self, int accId, int statusCode) { return self.onRegStateCb(accId, statusCode); }
  public static int SwigDirector_VX_AppCallback_onCallReplacedCb(VX_AppCallback self, int oldCallId, int newCallId) { return self.onCallReplacedCb(oldCallId, newCallId); }
  public static int SwigDirector_VX_AppCallback_onCallRetrieveConfCb(VX_AppCallback self, int curCallId) { return self.onCallRetrieveConfCb(curCallId); }
  public static int SwigDirector_VX_AppCallback_onCallHoldConfCb(VX_AppCallback self, int curCallId) { return self.onCallHoldConfCb(curCallId); }
  /**
   * Void upcalls such as this one return nothing, so the Java handler cannot report a result back
   * to native code.
   */
  public static void SwigDirector_VX_AppCallback_onCallMediaStateCb(VX_AppCallback self, int callId) { self.onCallMediaStateCb(callId); }
  public static int SwigDirector_VX_AppCallback_onMwiCb(VX_AppCallback self, int statusCode, String statusText) { return self.onMwiCb(statusCode, statusText); }
  /**
   * Wraps the native VX_CallInfo address in a new proxy with ownership false, so Java never frees
   * it and the proxy is valid only while native code keeps the struct; address 0 becomes null, so
   * overrides must handle a null callInfo, while any non-zero address yields a fresh VX_CallInfo
   * on each call.
   */
  public static int SwigDirector_VX_AppCallback_onCallStateCb(VX_AppCallback self, int callId, int callState, long callInfo) { return self.onCallStateCb(callId, callState, (callInfo == 0) ? null : new VX_CallInfo(callInfo, false)); }
  public static int SwigDirector_VX_AppCallback_onIncomingCallCb(VX_AppCallback self, int callId, String remoteName) { return self.onIncomingCallCb(callId, remoteName); }
  public static int SwigDirector_VX_AppCallback_onConfigDataCb(VX_AppCallback self, int data) { return self.onConfigDataCb(data); }
  public static int SwigDirector_VX_AppCallback_onBuddyStatusCb(VX_AppCallback self, int buddyId, int status, String statusText) { return self.onBuddyStatusCb(buddyId, status, statusText); }
  public static int SwigDirector_VX_AppCallback_onImReceivedCb(VX_AppCallback self, String fromUri, String messageBody) { return self.onImReceivedCb(fromUri, messageBody); }
  public static void SwigDirector_VX_AppCallback_onStarted(VX_AppCallback self, String statusText) { self.onStarted(statusText); }
  public static void SwigDirector_VX_AppCallback_onStopped(VX_AppCallback self, int status) { self.onStopped(status); }
  public static int SwigDirector_VX_AppCallback_onDtmfDigitCb(VX_AppCallback self, int callId, int dtmfDigit) { return self.onDtmfDigitCb(callId, dtmfDigit); }
  /**
   * Each callback has two native forms: the plain one dispatches virtually and can re-enter a Java
   * override, while the SwigExplicit one runs the native base version directly, so a Java override
   * calling its base does not loop back into itself.
   */
  public final static native int VX_AppCallback_onRegStateCb(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native int VX_AppCallback_onRegStateCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native int VX_AppCallback_onCallReplacedCb(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native int VX_AppCallback_onCallReplacedCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native int VX_AppCallback_onCallRetrieveConfCb(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onCallRetrieveConfCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onCallHoldConfCb(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onCallHoldConfCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native void VX_AppCallback_onCallMediaStateCb(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native void VX_AppCallback_onCallMediaStateCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onMwiCb(long jarg1, VX_AppCallback jarg1_, int jarg2, String jarg3);
  public final static native int VX_AppCallback_onMwiCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, String jarg3);
  public final static native int VX_AppCallback_onCallStateCb(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3, long jarg4, VX_CallInfo jarg4_);
  public final static native int VX_AppCallback_onCallStateCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3, long jarg4, VX_CallInfo jarg4_);
  public final static native int VX_AppCallback_onIncomingCallCb(long jarg1, VX_AppCallback jarg1_, int jarg2, String jarg3);
  public final static native int VX_AppCallback_onIncomingCallCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, String jarg3);
  public final static native int VX_AppCallback_onConfigDataCb(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onConfigDataCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onBuddyStatusCb(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native int VX_AppCallback_onBuddyStatusCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native int VX_AppCallback_onImReceivedCb(long jarg1, VX_AppCallback jarg1_, String jarg2, String jarg3);
  public final static native int VX_AppCallback_onImReceivedCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, String jarg2, String jarg3);
  public final static native void VX_AppCallback_onStarted(long jarg1, VX_AppCallback jarg1_, String jarg2);
  public final static native void VX_AppCallback_onStartedSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, String jarg2);
  public final static native void VX_AppCallback_onStopped(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native void VX_AppCallback_onStoppedSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2);
  public final static native int VX_AppCallback_onDtmfDigitCb(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native int VX_AppCallback_onDtmfDigitCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  /**
   * VX_AppCallBacks keeps its callback fields as raw long addresses; get returns the stored
   * address and set overwrites it, with no type check on the Java side.
   */
  public final static native long VX_AppCallBacks_onRegStateCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onRegStateCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onMwiCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onMwiCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onCallReplacedCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onCallReplacedCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onCallRetrieveConfCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onCallRetrieveConfCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onCallHoldConfCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onCallHoldConfCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onCallStateCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onCallStateCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onIncomingCallCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onIncomingCallCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onConfigDataCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onConfigDataCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onBuddyStatusCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onBuddyStatusCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  /**
   * onServerResponseCb is held here too, matching the director upcall declared further down.
   */
  public final static native long VX_AppCallBacks_onServerResponseCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onServerResponseCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onImReceivedCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onImReceivedCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  public final static native long VX_AppCallBacks_onDtmfDigitCb_get(long jarg1, VX_AppCallBacks jarg1_);
  public final static native void VX_AppCallBacks_onDtmfDigitCb_set(long jarg1, VX_AppCallBacks jarg1_, long jarg2);
  /**
   * Allocation and freeing for VX_AppCallBacks follow its accessors, with the same ownership rule
   * as the other structs.
   */
  public final static native long new_VX_AppCallBacks();
  public final static native void delete_VX_AppCallBacks(long jarg1);
  /**
   * These two upcalls use the same forwarding pattern; onRecieveIMCb takes no arguments, so its
   * handler learns nothing about the message from this call.
   */
  public static int SwigDirector_VX_AppCallback_onServerResponseCb(VX_AppCallback self, int callId, int code) { return self.onServerResponseCb(callId, code); }
  public static void SwigDirector_VX_AppCallback_onRecieveIMCb(VX_AppCallback self) { self.onRecieveIMCb(); }
  public final static native int VX_AppCallback_onServerResponseCb(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native int VX_AppCallback_onServerResponseCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_, int jarg2, int jarg3);
  public final static native void VX_AppCallback_onRecieveIMCb(long jarg1, VX_AppCallback jarg1_);
  public final static native void VX_AppCallback_onRecieveIMCbSwigExplicitVX_AppCallback(long jarg1, VX_AppCallback jarg1_);
  /**
   * Hands a VX_AppCallback proxy and its address to native code, giving the engine the object
   * whose director upcalls it will invoke; keep that proxy referenced from Java while callbacks
   * are expected.
   */
  public final static native void setCallbackObject(long jarg1, VX_AppCallback jarg1_);
  public final static native int JNI_VX_GetConfPort(int jarg1, long jarg2)
	;

  /**
   * Rotates the video window for a call id by degree; there is no trailing long, unlike the
   * call-control methods.
   */
  public final static native int JNI_VX_vid_win_rotate(int callId, int degree);

  /**
   * Creates a recorder from a String and four int values; destroy and get_conf_port take no
   * handle, so they act on whatever native state create set up.
   */
  public final static native int JNI_VX_recorder_create(String jarg1, int jarg2, int jarg3, int jarg4, int jarg5);

  public final static native void JNI_VX_recorder_destroy();

  public final static native int JNI_VX_recorder_get_conf_port();

  /**
   * Accepts any Java Object as the renderer target; Java checks nothing, so an unsuitable object
   * fails only in native code.
   */
  public final static native void setIncomingVideoRenderer(Object video_window);

  /**
   * Passes a caller-owned VX_CallInfo by address for the given call id so native code can write
   * into it, unlike the unowned one passed to onCallStateCb.
   */
  public final static native int JNI_VX_GetCallInfo(int jarg1, long jarg2, VX_CallInfo jarg2_, long jarg3)
	;

  /**
   * Private, so only the static block below can run it.
   */
  private final static native void swig_module_init();
  static {
    // Runs during class initialisation, so the first use of any member triggers it; if the native
    // library is not loaded by then it throws UnsatisfiedLinkError, the class fails to initialise,
    // and later uses throw NoClassDefFoundError.
    swig_module_init();
  }
}
