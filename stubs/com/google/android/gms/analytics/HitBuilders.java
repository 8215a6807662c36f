package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for Google Analytics' hit builders (an analytics service, which no registry here
 * serves): build() gives the hit's fields.
 */
public class HitBuilders {
  public static class TimingBuilder {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public TimingBuilder() {
      fields.put("type", "timing");
    }

    public TimingBuilder setCategory(String category) {
      fields.put("category", category);
      return this;
    }

    public TimingBuilder setValue(long value) {
      fields.put("value", Long.toString(value));
      return this;
    }

    public TimingBuilder setVariable(String variable) {
      fields.put("variable", variable);
      return this;
    }

    public TimingBuilder setLabel(String label) {
      fields.put("label", label);
      return this;
    }

    public Map<String, String> build() {
      return new LinkedHashMap<>(fields);
    }
  }
}
