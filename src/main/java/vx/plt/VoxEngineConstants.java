package vx.plt;

/**
 * Constants of the native engine, implemented by VoxEngine. None is used from Java.
 */
public interface VoxEngineConstants {
}
