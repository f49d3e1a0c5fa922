// Stand-in for the Mapbox Maps SDK's style Expression (not served): an operator and its arguments,
// written out in the style specification's array form.
package com.mapbox.mapboxsdk.style.expressions;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {
    private final String operator;
    private final List<Object> arguments;

    /**
     * Takes raw values as arguments, whereas Mapbox's public constructor takes only Expressions,
     * with plain values wrapped by literal().
     */
    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = Arrays.asList(arguments);
    }

    public static Expression color(int color) {
        return new Expression("rgba", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    public static Expression interpolate(Interpolator interpolation, Expression input, Stop... stops) {
        List<Object> arguments = new ArrayList<>(Arrays.asList(interpolation, input));
        arguments.addAll(Arrays.asList(stops));
        return new Expression("interpolate", arguments.toArray());
    }

    public static Expression step(Expression input, Number defaultOutput, Stop... stops) {
        List<Object> arguments = new ArrayList<>(Arrays.asList(input, defaultOutput));
        arguments.addAll(Arrays.asList(stops));
        return new Expression("step", arguments.toArray());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[\"").append(operator).append('"');
        for (Object argument : arguments) {
            builder.append(", ").append(argument instanceof String ? "\"" + argument + "\"" : argument);
        }
        return builder.append(']').toString();
    }

    public static class Interpolator extends Expression {
        Interpolator(String operator, Object... arguments) {
            super(operator, arguments);
        }
    }

    public static class Stop {
        private final Object input;
        private final Object output;

        public Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }

        @Override
        public String toString() {
            return input + ", " + output;
        }
    }
}
