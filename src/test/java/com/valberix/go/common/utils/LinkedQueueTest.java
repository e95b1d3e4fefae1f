/*
 * Checks that LinkedQueue hands items back first in, first out, and that toString then lists the
 * one item left as "[c]".
 */
package com.valberix.go.common.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LinkedQueueTest {

    @Test
    public void deQueueReturnsTheOldestItemFirst() {
        LinkedQueue<String> queue = new LinkedQueue<>();
        queue.enQueue("a");
        queue.enQueue("b");
        queue.enQueue("c");
        assertEquals("a", queue.deQueue());
        assertEquals("b", queue.deQueue());
        assertEquals("[c]", queue.toString());
    }
}
