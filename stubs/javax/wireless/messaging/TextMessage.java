// Stand-in for the Wireless Messaging API (JSR-120) interface
// javax.wireless.messaging.TextMessage, which the host runtime lacks.
package javax.wireless.messaging;

public interface TextMessage extends Message {

    void setPayloadText(String text);

    String getPayloadText();
}
