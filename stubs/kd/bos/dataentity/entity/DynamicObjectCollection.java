package kd.bos.dataentity.entity;

import java.util.*;

/** Stand-in for the platform's entry rows. */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
