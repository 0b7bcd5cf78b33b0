package core.page;

/** Stand-in for the stat SDK's page helper, which the activities only create and hold. */
public class PageHelper {
}
