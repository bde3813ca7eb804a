/*
 * Static helpers for HTTP and JSON handling. They build a Basic authorization value, parse
 * header-style numbers and tokens, classify request methods, XOR-mask byte buffers, format a JSON
 * path from parallel scope arrays, and compare or resolve reflective Types. The Type helpers build
 * on Moshi's Util: getSupertype resolves through it, collectionElementType builds on getSupertype,
 * and equals and newParameterizedType use its ParameterizedTypeImpl. No state is kept between
 * calls; each method works only on its arguments.
 */
package com.velvinor.partner.shop;

import com.squareup.moshi.internal.Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;

import okio.ByteString;

public final class SearchAddressFragment_MembersInjector {
  /**
   * Joins the two values with a colon, takes the ISO-8859-1 bytes and Base64-encodes them, so "a"
   * and "b" give "Basic YTpi".
   */
  public static String basic(String username, String password) {
    try {
      return "Basic " + ByteString.of((username + ":" + password).getBytes("ISO-8859-1")).base64();
    } catch (UnsupportedEncodingException e) {
      // Java requires every platform to support ISO-8859-1, so this branch is reached only on a
      // broken runtime.
      throw new AssertionError();
    }
  }

  /**
   * Finds how context implements Collection and returns its first type argument, so
   * ArrayList<String> yields String and a raw collection yields Object.class. getSupertype throws
   * IllegalArgumentException when contextRawType is not a Collection.
   */
  public static Type collectionElementType(Type context, Class<?> contextRawType) {
    Type supertype = getSupertype(context, contextRawType, Collection.class);
    // A wildcard such as ? extends List<String> is replaced by its first upper bound before the
    // argument is read.
    if (supertype instanceof WildcardType) {
      supertype = ((WildcardType) supertype).getUpperBounds()[0];
    }
    return supertype instanceof ParameterizedType ? ((ParameterizedType) supertype).getActualTypeArguments()[0] : Object.class;
  }

  public static boolean equals(Type first, Type second) {
    if (first == second) {
      return true;
    }
    if (first instanceof Class) {
      // A Class matches a GenericArrayType when their component types match, so String[].class
      // equals a generic array of String.
      if (second instanceof GenericArrayType) {
        return equals(((Class) first).getComponentType(), ((GenericArrayType) second).getGenericComponentType());
      }
      return first.equals(second);
    } else if (first instanceof ParameterizedType) {
      if (!(second instanceof ParameterizedType)) {
        return false;
      }
      ParameterizedType firstParameterized = (ParameterizedType) first;
      ParameterizedType secondParameterized = (ParameterizedType) second;
      // Moshi's own implementation is read through its typeArguments field, and any other
      // ParameterizedType goes through getActualTypeArguments.
      Type[] firstArgs = firstParameterized instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl) firstParameterized).typeArguments : firstParameterized.getActualTypeArguments();
      Type[] secondArgs = secondParameterized instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl) secondParameterized).typeArguments : secondParameterized.getActualTypeArguments();
      // Owners compare with this method, so two null owners match. Arguments compare with
      // Arrays.equals, which uses each element's own equals rather than this method.
      if (equals(firstParameterized.getOwnerType(), secondParameterized.getOwnerType()) && firstParameterized.getRawType().equals(secondParameterized.getRawType()) && Arrays.equals(firstArgs, secondArgs)) {
        return true;
      }
      return false;
    } else if (first instanceof GenericArrayType) {
      if (second instanceof Class) {
        return equals(((Class) second).getComponentType(), ((GenericArrayType) first).getGenericComponentType());
      }
      if (!(second instanceof GenericArrayType)) {
        return false;
      }
      GenericArrayType firstArray = (GenericArrayType) first;
      GenericArrayType secondArray = (GenericArrayType) second;
      return equals(firstArray.getGenericComponentType(), secondArray.getGenericComponentType());
    } else if (first instanceof WildcardType) {
      if (!(second instanceof WildcardType)) {
        return false;
      }
      WildcardType firstWildcard = (WildcardType) first;
      WildcardType secondWildcard = (WildcardType) second;
      if (Arrays.equals(firstWildcard.getUpperBounds(), secondWildcard.getUpperBounds()) && Arrays.equals(firstWildcard.getLowerBounds(), secondWildcard.getLowerBounds())) {
        return true;
      }
      return false;
    } else if (first instanceof TypeVariable) {
      if (!(second instanceof TypeVariable)) {
        return false;
      }
      TypeVariable firstVariable = (TypeVariable) first;
      TypeVariable secondVariable = (TypeVariable) second;
      // Type variables match only when they come from the same declaration object and have the
      // same name, so T of two different classes differs.
      if (firstVariable.getGenericDeclaration() != secondVariable.getGenericDeclaration() || !firstVariable.getName().equals(secondVariable.getName())) {
        return false;
      }
      return true;
    } else {
      return false;
    }
  }

  // Builds a JSON path such as $.field[0] from the reader's scope stack.
  public static String getPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
    StringBuilder sb = new StringBuilder();
    sb.append('$');
    int index = 0;
    // Scope 1 or 2 appends [index], and 3, 4 or 5 append a dot and the name. Other values append
    // nothing, so stack {1, 3} with index 0 and name "field" gives "$[0].field".
    while (index < stackSize) {
      int scope = stack[index];
      if (scope != 1 && scope != 2) {
        if (scope == 3 || scope == 4 || scope == 5) {
          sb.append('.');
          if (pathNames[index] != null) {
            sb.append(pathNames[index]);
          }
        }
      } else {
        sb.append('[');
        sb.append(pathIndices[index]);
        sb.append(']');
      }
      index++;
    }
    return sb.toString();
  }

  public static Class<?> getRawType(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      // A zero-length array of the raw component is created only to obtain its array class, so
      // List<String>[] maps to List[].class.
      return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    }
    if (type instanceof TypeVariable) {
      return Object.class;
    }
    if (!(type instanceof WildcardType)) {
      // Null and unrecognised Type implementations end here, and null is reported by the literal
      // name "null".
      String name = type == null ? "null" : type.getClass().getName();
      throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + name);
    }
    return getRawType(((WildcardType) type).getUpperBounds()[0]);
  }

  public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
    // contextRawType must be a subtype of supertype, otherwise an IllegalArgumentException with no
    // message is thrown.
    if (!supertype.isAssignableFrom(contextRawType)) {
      throw new IllegalArgumentException();
    }
    return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
  }

  public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
    // At least one type argument is required, and the created type has a null owner.
    if (typeArguments.length != 0) {
      return new Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }
    throw new IllegalArgumentException("Missing type arguments for " + rawType);
  }

  // Parses a number of seconds, clamped to [0, Integer.MAX_VALUE]; falls back to the default if unparsable.
  public static int parseSeconds(String value, int defaultValue) {
    try {
      // Parsing as a long lets values past the int range be clamped: "-5" gives 0 and "3000000000"
      // gives Integer.MAX_VALUE. Input beyond the long range, null and "abc" all throw
      // NumberFormatException and return defaultValue.
      long parseLong = Long.parseLong(value);
      if (parseLong > 2147483647L) {
        return Integer.MAX_VALUE;
      }
      if (parseLong < 0) {
        return 0;
      }
      return (int) parseLong;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public static boolean permitsRequestBody(String method) {
    // True for POST, PUT, PATCH and DELETE. Matching is case-sensitive, so "post" is rejected.
    return requiresRequestBody(method) || method.equals("DELETE");
  }

  public static String requestPath(URL url) {
    String file = url.getFile();
    if (file == null) {
      return "/";
    }
    if (!file.startsWith("/")) {
      return "/" + file;
    }
    return file;
  }

  public static boolean requiresRequestBody(String method) {
    return method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
  }

  public static int skipUntil(String input, int pos, String characters) {
    // Returns the first index at or after pos whose character is in characters, or input.length()
    // if there is none; "a=b;c" from 0 with ";=" gives 1.
    while (pos < input.length() && characters.indexOf(input.charAt(pos)) == -1) {
      pos++;
    }
    return pos;
  }

  public static int skipWhitespace(String input, int pos) {
    while (pos < input.length()) {
      char charAt = input.charAt(pos);
      // Only spaces and tabs are skipped, so a newline stops the scan.
      if (charAt != ' ' && charAt != '\t') {
        return pos;
      }
      pos++;
    }
    return pos;
  }

  // XORs the buffer with the repeating key, starting at the given key offset.
  public static void toggleMask(byte[] buffer, long byteCount, byte[] key, long keyOffset) {
    int length = key.length;
    int i = 0;
    while (i < byteCount) {
      // The key index wraps modulo the key length, so a 4-byte key with keyOffset 6 uses indices
      // 2, 3, 0, 1 in turn.
      int keyIndex = (int) (keyOffset % ((long) length));
      buffer[i] = (byte) (key[keyIndex] ^ buffer[i]);
      i++;
      // Storing keyIndex + 1 keeps the offset small, and the next modulo wraps it. Masking twice
      // from the same offset restores the buffer because XOR undoes itself.
      keyOffset = 1 + ((long) keyIndex);
    }
  }
}
