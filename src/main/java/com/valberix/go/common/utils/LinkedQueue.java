/*
 * A generic first-in, first-out queue backed by a LinkedList. enQueue appends at the tail and
 * deQueue removes from the head, so items leave in the order they arrived. It adds no
 * synchronization of its own.
 */
package com.valberix.go.common.utils;

import java.util.LinkedList;

public class LinkedQueue<T> {
    private LinkedList<T> queue;

    public LinkedQueue() {
        queue = new LinkedList<>();
    }

    /**
     * 入队列
     *
     * @param t ：入队元素
     */
    public void enQueue(T t) {
        queue.addLast(t);
    }

    /**
     * 出队列
     *
     * @return 出队元素
     */
    public T deQueue() {
        // Throws NoSuchElementException on an empty queue, as do queueFirst and queueLast, so
        // callers check isEmpty first.
        return queue.removeFirst();
    }

    /**
     * 销毁队列
     */
    public void destroyQueue() {
        queue.clear();
    }

    /**
     * 取队头元素
     *
     * @return 取得的队头元素
     */
    public T queueFirst() {
        return queue.getFirst();
    }

    /**
     * 取队尾元素
     *
     * @return 取得的队尾元素
     */
    public T queueLast() {
        return queue.getLast();
    }

    public int queueLength() {
        return queue.size();
    }

    /**
     * 判断是否为空
     */
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public String toString() {
        return queue.toString();
    }
}
