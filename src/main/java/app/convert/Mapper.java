package app.convert;

import net.prirerix.MapResult;

/**
 * Maps an input object to a result.
 *
 * @param <I> input type
 * @param <O> output type
 */
public interface Mapper<I, O>
{
    /**
     * The parameter is Object rather than I, so inputs are not type-checked when compiling.
     */
    MapResult map( Object data );
}
