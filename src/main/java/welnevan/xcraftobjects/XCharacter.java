/*
 * Holds one game character's state as mutable fields: counters, health, four combat stats each
 * stored in three fields, a crafting flag with a time, recipes, equipment and two XPath strings.
 * It computes nothing; callers fill the fields through setters and read them back, and the only
 * logic is the constructor's setup and toString.
 */
package welnevan.xcraftobjects;

import java.util.ArrayList;
import java.util.List;

public class XCharacter {

	private String name;
	/**
	 * Created by the constructor, so it is non-null unless setEquipment is passed null.
	 */
	private Inventory equipment;
	/**
	 * These four counters are plain ints with no increment helpers; callers write each new total
	 * through its setter.
	 */
	private int craftedCount;
	private int fightCount;
	private int winCount;
	private int killCount;
	/**
	 * gesundheit and maxGesundheit have separate setters, with no check that gesundheit stays at
	 * or below maxGesundheit.
	 */
	private int gesundheit;
	private int maxGesundheit;
	/**
	 * angriff, angriffCharacter and angriffItems are set independently and nothing here recomputes
	 * one from the others; the same holds for verteidigung, schaden and ruestung.
	 */
	private int angriff;
	private int angriffCharacter;
	private int angriffItems;
	private int verteidigung;
	private int verteidigungCharacter;
	private int verteidigungItems;
	private int schaden;
	private int schadenCharacter;
	private int schadenItems;
	private int ruestung;
	private int ruestungCharacter;
	private int ruestungItems;
	/**
	 * crafting and timeInSec change separately; clearing the flag does not reset the time.
	 */
	private boolean crafting;
	private int timeInSec;
	/**
	 * Starts as an empty list; getRecipes returns this list itself, and setRecipes replaces the
	 * reference.
	 */
	private List<Recipe> recipes = new ArrayList<>();

	/**
	 * Two strings kept for callers; nothing in this class reads them.
	 */
	private String xpathName;
	private String xpathBericht;

	/**
	 * Besides recipes, only equipment is initialised; name and the XPath strings stay null and
	 * every int starts at 0.
	 */
	public XCharacter() {
		equipment = new Inventory();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the live Inventory, so changes made by callers affect this character.
	 */
	public Inventory getEquipment() {
		return equipment;
	}

	public void setEquipment(Inventory equipment) {
		this.equipment = equipment;
	}

	public int getCraftedCount() {
		return craftedCount;
	}

	public void setCraftedCount(int craftedCount) {
		this.craftedCount = craftedCount;
	}

	public int getFightCount() {
		return fightCount;
	}

	public void setFightCount(int fightCount) {
		this.fightCount = fightCount;
	}

	public int getWinCount() {
		return winCount;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}

	public int getKillCount() {
		return killCount;
	}

	public void setKillCount(int killCount) {
		this.killCount = killCount;
	}

	public int getGesundheit() {
		return gesundheit;
	}

	public void setGesundheit(int gesundheit) {
		this.gesundheit = gesundheit;
	}

	public int getMaxGesundheit() {
		return maxGesundheit;
	}

	public void setMaxGesundheit(int maxGesundheit) {
		this.maxGesundheit = maxGesundheit;
	}

	public int getAngriff() {
		return angriff;
	}

	public void setAngriff(int angriff) {
		this.angriff = angriff;
	}

	public int getAngriffCharacter() {
		return angriffCharacter;
	}

	public void setAngriffCharacter(int angriffCharacter) {
		this.angriffCharacter = angriffCharacter;
	}

	public int getAngriffItems() {
		return angriffItems;
	}

	public void setAngriffItems(int angriffItems) {
		this.angriffItems = angriffItems;
	}

	public int getVerteidigung() {
		return verteidigung;
	}

	public void setVerteidigung(int verteidigung) {
		this.verteidigung = verteidigung;
	}

	public int getVerteidigungCharacter() {
		return verteidigungCharacter;
	}

	public void setVerteidigungCharacter(int verteidigungCharacter) {
		this.verteidigungCharacter = verteidigungCharacter;
	}

	public int getVerteidigungItems() {
		return verteidigungItems;
	}

	public void setVerteidigungItems(int verteidigungItems) {
		this.verteidigungItems = verteidigungItems;
	}

	public int getSchaden() {
		return schaden;
	}

	public void setSchaden(int schaden) {
		this.schaden = schaden;
	}

	public int getSchadenCharacter() {
		return schadenCharacter;
	}

	public void setSchadenCharacter(int schadenCharacter) {
		this.schadenCharacter = schadenCharacter;
	}

	public int getSchadenItems() {
		return schadenItems;
	}

	public void setSchadenItems(int schadenItems) {
		this.schadenItems = schadenItems;
	}

	public int getRuestung() {
		return ruestung;
	}

	public void setRuestung(int ruestung) {
		this.ruestung = ruestung;
	}

	public int getRuestungCharacter() {
		return ruestungCharacter;
	}

	public void setRuestungCharacter(int ruestungCharacter) {
		this.ruestungCharacter = ruestungCharacter;
	}

	public int getRuestungItems() {
		return ruestungItems;
	}

	public void setRuestungItems(int ruestungItems) {
		this.ruestungItems = ruestungItems;
	}

	public boolean isCrafting() {
		return crafting;
	}

	public void setCrafting(boolean crafting) {
		this.crafting = crafting;
	}

	public int getTimeInSec() {
		return timeInSec;
	}

	public void setTimeInSec(int timeInSec) {
		this.timeInSec = timeInSec;
	}

	public String getXpathName() {
		return xpathName;
	}

	public void setXpathName(String xpathName) {
		this.xpathName = xpathName;
	}

	public String getXpathBericht() {
		return xpathBericht;
	}

	public void setXpathBericht(String xpathBericht) {
		this.xpathBericht = xpathBericht;
	}

	public List<Recipe> getRecipes() {
		return recipes;
	}

	public void setRecipes(List<Recipe> recipes) {
		this.recipes = recipes;
	}

	@Override
	public String toString() {
		// Labels the output Character and leaves out recipes, xpathName and xpathBericht;
		// equipment is printed by string concatenation.
		return "Character{" + "name=" + name + ", equipment=" + equipment + ", craftedCount=" + craftedCount + ", fightCount=" + fightCount + ", winCount=" + winCount + ", killCount=" + killCount + ", gesundheit=" + gesundheit + ", maxGesundheit=" + maxGesundheit + ", angriff=" + angriff + ", angriffCharacter=" + angriffCharacter + ", angriffItems=" + angriffItems + ", verteidigung=" + verteidigung + ", verteidigungCharacter=" + verteidigungCharacter + ", verteidigungItems=" + verteidigungItems + ", schaden=" + schaden + ", schadenCharacter=" + schadenCharacter + ", schadenItems=" + schadenItems + ", ruestung=" + ruestung + ", ruestungCharacter=" + ruestungCharacter + ", ruestungItems=" + ruestungItems + ", crafting=" + crafting + ", timeInSec=" + timeInSec + '}';
	}

}
