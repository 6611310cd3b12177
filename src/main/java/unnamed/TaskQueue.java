/*
 * A FIFO queue of PendingItem objects linked through their next fields. Every method is
 * synchronized on the queue: enqueue appends and wakes any waiters, and pollTimeout waits for an
 * item when the queue is empty.
 */
package unnamed;

public final class TaskQueue {
    
    public PendingItem head;
    public PendingItem tail;
    
    public synchronized void enqueue(PendingItem element) {
        
        // Rejects null before any link changes.
        if (element == null) { throw new NullPointerException("null cannot be enqueued"); }
        
        if (tail != null) {
            
            tail.next = element;
            tail = element;
            
        } else if (head != null) {
            
            // head and tail must be both null or both set; a head without a tail throws instead of
            // linking.
            throw new IllegalStateException("Head present, but no tail");
            
        } else {
            
            tail = element;
            head = element;
        }
        
        // Wakes threads blocked in pollTimeout.
        notifyAll();
    }
    
    public synchronized PendingItem poll() {
		
		PendingItem oldhead = head;
		
        if (head != null) {
            
            head = head.next;
            
            // Removing the last item clears tail too, which keeps the head/tail rule.
            if (head == null) { tail = null; }
        }
		
        return oldhead;
    }
    
    public synchronized PendingItem pollTimeout(int timeout) throws InterruptedException {
        
        if (head == null) {
			// Waits at most once, so a timeout or an early wake-up can still return null; a
			// timeout of 0 waits until notified.
			wait(timeout);
        }
        
        return poll();
    }
}
