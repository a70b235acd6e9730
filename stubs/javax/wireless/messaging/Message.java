// Stand-in for the Wireless Messaging API (JSR-120) interface javax.wireless.messaging.Message,
// which the host runtime lacks. getAddress is kept so the address a message carries can be read.
package javax.wireless.messaging;

public interface Message {

    String getAddress();
}
