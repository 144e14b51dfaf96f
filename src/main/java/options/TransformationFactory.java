/*
 * An Encoder of resources that also chooses an EncodeStrategy from the given options.
 */
package options;

import engine.Resource;

public interface TransformationFactory<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
