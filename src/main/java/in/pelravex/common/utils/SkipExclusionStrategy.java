package in.pelravex.common.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import in.pelravex.common.annotations.RuntimeFieldAnnotation;

/**
 * Leaves the fields marked with {@link RuntimeFieldAnnotation} out of a serialized request.
 */
public class SkipExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(RuntimeFieldAnnotation.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
