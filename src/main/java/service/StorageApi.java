package service;

/**
 * The back end's storage service; no call of the app uses it yet.
 */
public interface StorageApi {
}
