package welnevan.xcraftobjects;

/**
 * One crafting recipe of a character.
 */
public class Recipe {

}
