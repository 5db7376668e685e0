package json;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for the API's LoganSquare models (pl.brilevio.api.data.**): a model, a
 * List of models or a Map from String to models is read and written through the model's
 * $$JsonObjectMapper. Any other type gets null, so Retrofit asks the next factory (e.g. the one
 * for plain String answers).
 */
public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class && LoganSquare.supports((Class<?>) type)) {
            Class<?> model = (Class<?>) type;
            return body -> read(body, in -> LoganSquare.parse(in, model));
        }
        Class<?> element = elementType(type, List.class);
        if (element != null) {
            return body -> read(body, in -> LoganSquare.parseList(in, element));
        }
        Class<?> value = elementType(type, Map.class);
        if (value != null) {
            return body -> read(body, in -> LoganSquare.parseMap(in, value));
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type instanceof Class && LoganSquare.supports((Class<?>) type)) {
            return value -> RequestBody.create(JSON, LoganSquare.serialize(value));
        }
        Class<?> element = elementType(type, List.class);
        if (element != null) {
            return value -> RequestBody.create(JSON, serializeList((List<?>) value, element));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> String serializeList(List<?> list, Class<E> element) throws IOException {
        return LoganSquare.serialize((List<E>) list, element);
    }

    /**
     * The model class of List&lt;Model&gt; (or of the values of Map&lt;String, Model&gt;), or null when
     * type is not such a collection of LoganSquare models.
     */
    private static Class<?> elementType(Type type, Class<?> collection) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        if (parameterized.getRawType() != collection) {
            return null;
        }
        Type[] arguments = parameterized.getActualTypeArguments();
        if (collection == Map.class && arguments[0] != String.class) {
            return null;
        }
        Type element = arguments[arguments.length - 1];
        if (element instanceof Class && LoganSquare.supports((Class<?>) element)) {
            return (Class<?>) element;
        }
        return null;
    }

    private interface Reader<T> {
        T read(InputStream in) throws IOException;
    }

    private static <T> T read(ResponseBody body, Reader<T> reader) throws IOException {
        try (ResponseBody closing = body; InputStream in = closing.byteStream()) {
            return reader.read(in);
        }
    }
}
