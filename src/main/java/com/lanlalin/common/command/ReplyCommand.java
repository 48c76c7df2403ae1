package com.lanlalin.common.command;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A command a view model hands to its layout: the click binding runs execute(), a value binding
 * (e.g. an input's text) runs execute(value).
 */
public class ReplyCommand<T> {
    private final Action0 execute;
    private Action1<T> consumer;

    public ReplyCommand(Action0 execute) {
        this.execute = execute;
    }

    /**
     * A command that takes the bound value. It is a factory and not a second constructor, because
     * Kotlin callers' `ReplyCommand<Any> { ... }` would fit both constructors.
     */
    public static <T> ReplyCommand<T> consumer(Action1<T> consumer) {
        ReplyCommand<T> command = new ReplyCommand<>(null);
        command.consumer = consumer;
        return command;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
