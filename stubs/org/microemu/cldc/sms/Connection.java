// Stand-in for the "sms:" connection of the Wireless Messaging API (JSR-120), which the host
// runtime lacks. The host's ConnectorImpl turns Connector.open("sms://...") into this class by
// name (org.microemu.cldc.<scheme>.Connection), creates it with its public no-argument
// constructor and calls openConnection. In the game an SMS send is the shop's purchase, a billing
// check that cannot be paid here, so send always refuses and a purchase never goes through.
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public final class Connection implements MessageConnection, ConnectionImplementation {

    private String address;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("unsupported message type: " + type);
        }
        return new Text(address);
    }

    public void send(Message message) throws IOException {
        throw new IOException("purchase unpaid: no SMS can be sent to " + address);
    }

    public Message receive() throws IOException {
        throw new IOException("no message can be received on " + address);
    }

    public void close() {
    }

    private static final class Text implements TextMessage {

        private final String address;
        private String text;

        Text(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }

        public String getPayloadText() {
            return text;
        }
    }
}
