// Stand-in for outside code: a camera use case of a given type.
package core;

import featuregroup.UseCaseType;

public class UseCase {
    public final UseCaseType type;

    public UseCase(UseCaseType type) {
        this.type = type;
    }
}
