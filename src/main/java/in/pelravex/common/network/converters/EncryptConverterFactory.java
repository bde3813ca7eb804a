package in.pelravex.common.network.converters;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter factory} that converts bodies with {@link Gson} and a secret key.
 */
@Keep
public class EncryptConverterFactory extends Converter.Factory {

    private static final String TAG = "EncryptConverterFactory";
    /**
     * The debug branches below run only when this is TRUE. As set, they are skipped.
     */
    private static final Boolean DBG = Boolean.FALSE;
    private final Gson gson;

    /**
     * The key handed to every request converter this factory creates.
     */
    private String secretKey;

    /**
     * The key of the response converters; the request key where only one key is given.
     */
    private String decryptKey;

    /**
     * Private constructor; instances come from create().
     */
    private EncryptConverterFactory(Gson gson, String secret, String decryptSecret) {
        this.gson = gson;
        this.secretKey = secret;
        this.decryptKey = decryptSecret;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static EncryptConverterFactory create(String secret) {
        // A new Gson here uses default settings.
        return create(new Gson(), secret);
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    @SuppressWarnings("WeakerAccess")
    public static EncryptConverterFactory create(Gson gson, String secret) {
        return new EncryptConverterFactory(gson, secret, secret);
    }

    /**
     * Create an instance that encrypts requests with {@code encryptKey} and decrypts responses
     * with {@code decryptKey}.
     */
    public static EncryptConverterFactory create(Gson gson, String encryptKey, String decryptKey) {
        return new EncryptConverterFactory(gson, encryptKey, decryptKey);
    }

    /**
     * This always returns a converter and never null. Retrofit therefore never asks converter
     * factories registered after this one about request bodies.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        if (DBG) {
            type.toString();
        }
        // Request bodies go through EncryptRequestConverter with the key and the adapter for the
        // declared type.
        return new EncryptRequestConverter<>(secretKey, gson, adapter);
    }

    /**
     * This also claims every response type. Responses go through DecryptResponseConverter with the
     * decrypt key.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        if (DBG) {
            type.toString();
        }
        return new DecryptResponseConverter<>(decryptKey, gson, adapter);
    }
}
