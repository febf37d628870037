// Stand-in for outside code: the state of one measurement consent.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED, DENIED, GRANTED
}
