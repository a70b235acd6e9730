// Stand-in for the Wireless Messaging API (JSR-120) interface
// javax.wireless.messaging.MessageListener, which the host runtime lacks.
package javax.wireless.messaging;

public interface MessageListener {

    void notifyIncomingMessage(MessageConnection connection);
}
