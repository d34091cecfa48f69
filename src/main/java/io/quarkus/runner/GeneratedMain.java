package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Generated entry point of the runner jar
 */
public class GeneratedMain {
    public static void main(String[] args) {
        // A failed start ends the process with exit code 1.
        Quarkus.run(args);
    }
}
