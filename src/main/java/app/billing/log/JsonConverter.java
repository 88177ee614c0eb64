/*
 * Converts between JSON text and a java.util.List of a given element class through one shared Gson
 * instance. fromJson builds the parameterized List type, reads it leniently through a JsonReader,
 * turns an empty document into null, and wraps reader failures in Gson's exception types. It then
 * checks that nothing follows the value. toJson writes a list by its runtime class through a
 * JsonWriter.
 */
package app.billing.log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

public final class JsonConverter {
    /**
     * Shared instance; the methods keep no per-call state in fields, so one instance serves every
     * caller.
     */
    public static final JsonConverter instance = new JsonConverter();
    public static final Gson gson = new Gson();
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //to List<>
    /** json string to List<T> */
    public final <T> List<T> fromJson(String json, Class<T> clazz){
        // Stays true only when peek() throws EOFException before any token is seen, which is how
        // an empty string yields a null result instead of an error.
        boolean isEmpty = true;
        Object instance = null;
        Class<List> rawClass = List.class;
        Type[] elements = new Type[]{clazz};
        // For example, clazz = String.class gives the type List<String>, so Gson's collection
        // adapter reads each element as a String.
        Type token = TypeToken.getParameterized(rawClass, elements).getType();//List<clazz>
        StringReader strings = new StringReader(json);
        JsonReader source = new JsonReader(strings);
        // The finally block turns lenient mode back off, so the trailing-content check below peeks
        // with a strict reader.
        source.setLenient(true);
        try {
            JsonToken peek = source.peek();
            isEmpty = false;
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(token));
            instance = adapter.read(source);
        } catch (EOFException readEndErrorForEmptyString) {
            //빈 문서이면 null 을 돌려준다.
            if (!isEmpty) {
                // End of input after a token was already seen means the JSON is cut short, so it
                // is reported as a syntax error.
                throw new JsonSyntaxException(readEndErrorForEmptyString);
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
        catch(AssertionError err){
            // Re-raises with a Gson version label in the message and keeps the original error as
            // its cause.
            AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + err.getMessage());
            error.initCause(err);
            throw error;
        }
        finally {
            source.setLenient(false);
        }
        // Skipped when nothing was read, including a JSON null literal. Otherwise any content
        // after the first value fails here, either as a malformed-JSON syntax error or as the
        // not-fully-consumed error.
        if (instance != null) {
            try {
                if (source.peek() != JsonToken.END_DOCUMENT) {//문서 끝까지 읽었는지 확인
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // Unchecked cast of the adapter's result; an empty or null document returns null here.
        List<T> ennumList = (List<T>) instance;
        return ennumList;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /** List<T> to json string */
    public final <T> String toJson(List<? extends T> ennumInstance){
        // Gson serializes by the list's actual class, for example ArrayList, and a null list fails
        // here with NullPointerException.
        Class<?> runTimeType = ennumInstance.getClass();
        StringWriter writer = new StringWriter();
        JsonWriter source = new JsonWriter(writer);
        source.setSerializeNulls(false);
        gson.toJson(ennumInstance, runTimeType, source);
        String json = writer.toString();
        return json;
    }
}
