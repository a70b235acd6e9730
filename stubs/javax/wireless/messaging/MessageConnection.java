// Stand-in for the Wireless Messaging API (JSR-120) interface
// javax.wireless.messaging.MessageConnection, which the host runtime lacks. Only the members the
// game calls are declared; close() comes from javax.microedition.io.Connection.
package javax.wireless.messaging;

import java.io.IOException;

public interface MessageConnection extends javax.microedition.io.Connection {

    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;

    Message receive() throws IOException;
}
