// Stand-in for the Wireless Messaging API (JSR-120) interface
// javax.wireless.messaging.BinaryMessage, which the host runtime lacks.
package javax.wireless.messaging;

public interface BinaryMessage extends Message {

    byte[] getPayloadData();
}
