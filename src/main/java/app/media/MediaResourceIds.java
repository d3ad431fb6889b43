package app.media;

import collections.Lists;

import java.util.List;

public abstract class MediaResourceIds {
    /**
     * The list keeps the order written here, which is not numeric order.
     */
    public static final List<Integer> resourceIds = Lists.of(new Integer[]{
        2132017681,
        2132017682,
        2132017686,
        2132017687,
        2132017688,
        2132017689,
        2132017690,
        2132017691,
        2132017692,
        2132017693,
        2132017683,
        2132017684,
        2132017685
    });
}
