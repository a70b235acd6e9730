/*
 * Sends one SMS text message to phoneNumber when run. Only after send returns without an exception
 * does it call listener.buyItem() and notify threads waiting on listener.
 */
import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {

    private MessageConnection connection;
    private GameScreen listener;
    private String message;
    private TextMessage textMessage;
    private String phoneNumber;

    public SmsSender(String smsMessage, String recipientNumber, GameScreen midlet) {
        this.textMessage = null;
        this.listener = midlet;
        this.message = smsMessage;
        this.phoneNumber = recipientNumber;
        return;
    }

    public final void run() {
        try {
            connection = (MessageConnection) Connector.open("sms://" + phoneNumber);
            textMessage = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            textMessage.setPayloadText(message);
            connection.send(textMessage);
            if (listener != null) {
                listener.buyItem();
                // notify requires holding the listener's monitor, hence the synchronized block; a
                // thread waiting on listener wakes here.
                synchronized(listener) {
                    listener.notify();
                }
            }
            connection.close();
        } catch (Exception exception2) {
        } finally {
            // Closing in finally also covers failure paths. Any exception from open, newMessage or
            // send is swallowed, so buyItem and notify are skipped in that case.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException ioexception) {
            }
        }
        return;
    }
}
