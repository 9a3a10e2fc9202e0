// Stand-in for the host IDE: an event whose action a listener can cancel
package oracle.bali.ewt.event;

public interface Cancelable
{
  void cancel();

  boolean isCanceled();
}
