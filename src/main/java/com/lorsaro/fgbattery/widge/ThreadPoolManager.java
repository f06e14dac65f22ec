/*
 * Wraps a lazily created, process-wide fixed pool of 30 threads. addTask keeps only the latest
 * Future, so cancelTask interrupts only the most recent task. Both shutdown methods clear the
 * static instance, so the next getInstance builds a fresh pool.
 */
package com.lorsaro.fgbattery.widge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPoolManager {
    private ExecutorService service;
    private static ThreadPoolManager manager;
    private Future<?> futrue;

    private ThreadPoolManager() {
        service = Executors.newFixedThreadPool(30);
    }

    public static ThreadPoolManager getInstance() {
            if (manager == null) {
                manager = new ThreadPoolManager();
            }
        return manager;
    }

    public void addTask(Runnable r) {
        futrue = service.submit(r);
    }

    public void cancelTask() {
        if (futrue != null) {
            futrue.cancel(true);
        }
    }

    public void shutDown() {
        if (service != null) {
            // Lets running and queued tasks finish, while shutdownNow interrupts running tasks and
            // drops queued ones.
            service.shutdown();
        }
        manager = null;
    }

    public void shutDownNow() {
        try {
            if (service != null) {
                service.shutdownNow();
            }
            manager = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
