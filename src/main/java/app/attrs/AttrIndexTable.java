/*
 * Holds fixed lookup data for reading styled attributes: each int array lists attribute ids in a
 * set order, and each int constant is a zero-based position inside one of those arrays. The two
 * halves work only in pairs, because a position means something only against the array it was
 * counted in, and nothing in the class says which constant belongs to which array. There is no
 * logic and no call order: every member is static data, set up when the class initialises. Any
 * edit to an array's order or length therefore also needs a matching edit to the positions that
 * point into it.
 */
package app.attrs;

/**
 * Styleable attribute id arrays and the position of each attribute inside them.
 */
public final class AttrIndexTable {
	/**
	 * Each attrIndex constant is a zero-based position into one of the attrIds arrays below, so a
	 * value of 4 selects the fifth id. The name carries no array number, so the pairing has to be
	 * known from the code that reads these values. Inserting or removing an id in an array shifts
	 * each later entry of that array by one, and any constant that counted past that point has to
	 * move with it.
	 */
	public static final int attrIndex001 = 4;
	public static final int attrIndex002 = 14;
	public static final int attrIndex003 = 9;
	public static final int attrIndex004 = 1;
	public static final int attrIndex005 = 2;
	public static final int attrIndex006 = 7;
	/**
	 * A position of 43 is valid only in an array with at least 44 ids. attrIds026, with 42
	 * entries, is too short for it, while a longer array such as attrIds125, with 67 entries, is
	 * long enough.
	 */
	public static final int attrIndex007 = 43;
	public static final int attrIndex008 = 5;
	public static final int attrIndex009 = 15;
	public static final int attrIndex010 = 10;
	public static final int attrIndex011 = 2;
	public static final int attrIndex012 = 3;
	public static final int attrIndex013 = 8;
	public static final int attrIndex014 = 44;
	public static final int attrIndex015 = 6;
	public static final int attrIndex016 = 16;
	public static final int attrIndex017 = 11;
	public static final int attrIndex018 = 4;
	public static final int attrIndex019 = 9;
	public static final int attrIndex020 = 45;
	public static final int attrIndex021 = 7;
	public static final int attrIndex022 = 17;
	public static final int attrIndex023 = 12;
	/**
	 * This is the first constant with the value zero, which picks the first id of whichever array
	 * it is used with. Many constants share 0, 1, 2 and so on because each array starts counting
	 * at zero, so equal values say nothing about the attributes being the same.
	 */
	public static final int attrIndex024 = 0;
	public static final int attrIndex025 = 5;
	public static final int attrIndex026 = 10;
	public static final int attrIndex027 = 46;
	public static final int attrIndex028 = 8;
	public static final int attrIndex029 = 18;
	public static final int attrIndex030 = 13;
	public static final int attrIndex031 = 0;
	public static final int attrIndex032 = 6;
	public static final int attrIndex033 = 12;
	public static final int attrIndex034 = 47;
	public static final int attrIndex035 = 9;
	public static final int attrIndex036 = 19;
	public static final int attrIndex037 = 14;
	public static final int attrIndex038 = 1;
	public static final int attrIndex039 = 7;
	public static final int attrIndex040 = 14;
	public static final int attrIndex041 = 48;
	public static final int attrIndex042 = 10;
	public static final int attrIndex043 = 20;
	public static final int attrIndex044 = 0;
	public static final int attrIndex045 = 15;
	public static final int attrIndex046 = 2;
	public static final int attrIndex047 = 0;
	public static final int attrIndex048 = 49;
	public static final int attrIndex049 = 11;
	public static final int attrIndex050 = 21;
	public static final int attrIndex051 = 1;
	public static final int attrIndex052 = 16;
	public static final int attrIndex053 = 3;
	public static final int attrIndex054 = 1;
	public static final int attrIndex055 = 0;
	public static final int attrIndex056 = 50;
	public static final int attrIndex057 = 22;
	public static final int attrIndex058 = 19;
	public static final int attrIndex059 = 4;
	public static final int attrIndex060 = 2;
	public static final int attrIndex061 = 51;
	public static final int attrIndex062 = 23;
	public static final int attrIndex063 = 20;
	public static final int attrIndex064 = 3;
	public static final int attrIndex065 = 0;
	public static final int attrIndex066 = 52;
	public static final int attrIndex067 = 24;
	public static final int attrIndex068 = 0;
	public static final int attrIndex069 = 4;
	public static final int attrIndex070 = 1;
	public static final int attrIndex071 = 53;
	public static final int attrIndex072 = 0;
	public static final int attrIndex073 = 25;
	public static final int attrIndex074 = 0;
	public static final int attrIndex075 = 5;
	public static final int attrIndex076 = 2;
	public static final int attrIndex077 = 54;
	public static final int attrIndex078 = 1;
	public static final int attrIndex079 = 26;
	public static final int attrIndex080 = 0;
	public static final int attrIndex081 = 1;
	public static final int attrIndex082 = 6;
	public static final int attrIndex083 = 3;
	public static final int attrIndex084 = 55;
	public static final int attrIndex085 = 27;
	public static final int attrIndex086 = 1;
	public static final int attrIndex087 = 2;
	public static final int attrIndex088 = 7;
	public static final int attrIndex089 = 4;
	public static final int attrIndex090 = 56;
	public static final int attrIndex091 = 0;
	public static final int attrIndex092 = 28;
	public static final int attrIndex093 = 8;
	public static final int attrIndex094 = 0;
	public static final int attrIndex095 = 5;
	/**
	 * The large values go from 56 to 59 here. Nothing in the class requires positions to be
	 * contiguous across constants; each one only has to be below the length of the array it is
	 * paired with.
	 */
	public static final int attrIndex096 = 59;
	public static final int attrIndex097 = 1;
	public static final int attrIndex098 = 29;
	public static final int attrIndex099 = 1;
	public static final int attrIndex100 = 9;
	public static final int attrIndex101 = 1;
	public static final int attrIndex102 = 6;
	public static final int attrIndex103 = 60;
	public static final int attrIndex104 = 2;
	public static final int attrIndex105 = 30;
	public static final int attrIndex106 = 2;
	public static final int attrIndex107 = 2;
	public static final int attrIndex108 = 7;
	public static final int attrIndex109 = 61;
	public static final int attrIndex110 = 3;
	public static final int attrIndex111 = 31;
	public static final int attrIndex112 = 0;
	public static final int attrIndex113 = 3;
	public static final int attrIndex114 = 0;
	public static final int attrIndex115 = 8;
	public static final int attrIndex116 = 62;
	public static final int attrIndex117 = 4;
	public static final int attrIndex118 = 32;
	public static final int attrIndex119 = 1;
	public static final int attrIndex120 = 4;
	public static final int attrIndex121 = 1;
	public static final int attrIndex122 = 0;
	public static final int attrIndex123 = 9;
	public static final int attrIndex124 = 63;
	public static final int attrIndex125 = 5;
	public static final int attrIndex126 = 33;
	public static final int attrIndex127 = 2;
	public static final int attrIndex128 = 6;
	public static final int attrIndex129 = 0;
	public static final int attrIndex130 = 2;
	public static final int attrIndex131 = 1;
	public static final int attrIndex132 = 10;
	public static final int attrIndex133 = 64;
	public static final int attrIndex134 = 6;
	public static final int attrIndex135 = 34;
	public static final int attrIndex136 = 7;
	public static final int attrIndex137 = 1;
	public static final int attrIndex138 = 3;
	public static final int attrIndex139 = 2;
	public static final int attrIndex140 = 11;
	public static final int attrIndex141 = 65;
	public static final int attrIndex142 = 7;
	public static final int attrIndex143 = 35;
	public static final int attrIndex144 = 8;
	public static final int attrIndex145 = 2;
	public static final int attrIndex146 = 4;
	public static final int attrIndex147 = 3;
	public static final int attrIndex148 = 12;
	/**
	 * At 66, this is the largest position in the class. attrIds125 has exactly 67 entries (one row
	 * of 9, seven rows of 8 and one row of 2), so 66 is its last valid index, and a read at 67
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int attrIndex149 = 66;
	public static final int attrIndex150 = 8;
	public static final int attrIndex151 = 36;
	public static final int attrIndex152 = 9;
	public static final int attrIndex153 = 3;
	public static final int attrIndex154 = 5;
	public static final int attrIndex155 = 4;
	public static final int attrIndex156 = 13;
	public static final int attrIndex157 = 9;
	public static final int attrIndex158 = 37;
	public static final int attrIndex159 = 4;
	public static final int attrIndex160 = 6;
	public static final int attrIndex161 = 5;
	public static final int attrIndex162 = 14;
	public static final int attrIndex163 = 0;
	public static final int attrIndex164 = 10;
	public static final int attrIndex165 = 39;
	public static final int attrIndex166 = 0;
	public static final int attrIndex167 = 9;
	public static final int attrIndex168 = 6;
	public static final int attrIndex169 = 15;
	public static final int attrIndex170 = 1;
	public static final int attrIndex171 = 11;
	public static final int attrIndex172 = 40;
	public static final int attrIndex173 = 1;
	public static final int attrIndex174 = 0;
	public static final int attrIndex175 = 10;
	public static final int attrIndex176 = 7;
	public static final int attrIndex177 = 16;
	public static final int attrIndex178 = 2;
	public static final int attrIndex179 = 12;
	public static final int attrIndex180 = 41;
	public static final int attrIndex181 = 2;
	public static final int attrIndex182 = 1;
	public static final int attrIndex183 = 8;
	public static final int attrIndex184 = 17;
	public static final int attrIndex185 = 13;
	public static final int attrIndex186 = 3;
	public static final int attrIndex187 = 2;
	public static final int attrIndex188 = 0;
	public static final int attrIndex189 = 9;
	public static final int attrIndex190 = 18;
	public static final int attrIndex191 = 14;
	public static final int attrIndex192 = 0;
	public static final int attrIndex193 = 4;
	public static final int attrIndex194 = 3;
	public static final int attrIndex195 = 2;
	public static final int attrIndex196 = 10;
	public static final int attrIndex197 = 19;
	public static final int attrIndex198 = 0;
	public static final int attrIndex199 = 15;
	public static final int attrIndex200 = 1;
	public static final int attrIndex201 = 5;
	public static final int attrIndex202 = 4;
	public static final int attrIndex203 = 3;
	public static final int attrIndex204 = 11;
	public static final int attrIndex205 = 20;
	public static final int attrIndex206 = 1;
	public static final int attrIndex207 = 16;
	public static final int attrIndex208 = 2;
	public static final int attrIndex209 = 6;
	public static final int attrIndex210 = 5;
	public static final int attrIndex211 = 4;
	public static final int attrIndex212 = 12;
	public static final int attrIndex213 = 21;
	public static final int attrIndex214 = 2;
	public static final int attrIndex215 = 17;
	public static final int attrIndex216 = 3;
	public static final int attrIndex217 = 7;
	public static final int attrIndex218 = 6;
	public static final int attrIndex219 = 5;
	public static final int attrIndex220 = 13;
	public static final int attrIndex221 = 22;
	public static final int attrIndex222 = 3;
	public static final int attrIndex223 = 18;
	public static final int attrIndex224 = 4;
	public static final int attrIndex225 = 8;
	public static final int attrIndex226 = 7;
	public static final int attrIndex227 = 6;
	public static final int attrIndex228 = 14;
	public static final int attrIndex229 = 23;
	public static final int attrIndex230 = 4;
	public static final int attrIndex231 = 19;
	public static final int attrIndex232 = 5;
	public static final int attrIndex233 = 9;
	public static final int attrIndex234 = 8;
	public static final int attrIndex235 = 7;
	public static final int attrIndex236 = 15;
	public static final int attrIndex237 = 24;
	public static final int attrIndex238 = 5;
	public static final int attrIndex239 = 20;
	public static final int attrIndex240 = 6;
	public static final int attrIndex241 = 9;
	public static final int attrIndex242 = 8;
	public static final int attrIndex243 = 16;
	public static final int attrIndex244 = 25;
	public static final int attrIndex245 = 6;
	public static final int attrIndex246 = 10;
	public static final int attrIndex247 = 9;
	public static final int attrIndex248 = 17;
	public static final int attrIndex249 = 26;
	public static final int attrIndex250 = 7;
	public static final int attrIndex251 = 0;
	public static final int attrIndex252 = 11;
	public static final int attrIndex253 = 10;
	public static final int attrIndex254 = 18;
	public static final int attrIndex255 = 27;
	public static final int attrIndex256 = 0;
	public static final int attrIndex257 = 1;
	public static final int attrIndex258 = 12;
	public static final int attrIndex259 = 11;
	public static final int attrIndex260 = 19;
	public static final int attrIndex261 = 28;
	public static final int attrIndex262 = 0;
	public static final int attrIndex263 = 1;
	public static final int attrIndex264 = 2;
	public static final int attrIndex265 = 13;
	public static final int attrIndex266 = 12;
	public static final int attrIndex267 = 20;
	public static final int attrIndex268 = 29;
	public static final int attrIndex269 = 0;
	public static final int attrIndex270 = 1;
	public static final int attrIndex271 = 0;
	public static final int attrIndex272 = 13;
	public static final int attrIndex273 = 21;
	public static final int attrIndex274 = 30;
	public static final int attrIndex275 = 1;
	public static final int attrIndex276 = 2;
	public static final int attrIndex277 = 0;
	public static final int attrIndex278 = 1;
	public static final int attrIndex279 = 14;
	public static final int attrIndex280 = 22;
	public static final int attrIndex281 = 31;
	public static final int attrIndex282 = 2;
	public static final int attrIndex283 = 3;
	public static final int attrIndex284 = 1;
	public static final int attrIndex285 = 2;
	public static final int attrIndex286 = 0;
	public static final int attrIndex287 = 15;
	public static final int attrIndex288 = 23;
	public static final int attrIndex289 = 32;
	public static final int attrIndex290 = 4;
	public static final int attrIndex291 = 2;
	public static final int attrIndex292 = 1;
	public static final int attrIndex293 = 16;
	public static final int attrIndex294 = 24;
	public static final int attrIndex295 = 33;
	public static final int attrIndex296 = 5;
	public static final int attrIndex297 = 0;
	public static final int attrIndex298 = 17;
	public static final int attrIndex299 = 25;
	public static final int attrIndex300 = 34;
	public static final int attrIndex301 = 6;
	public static final int attrIndex302 = 1;
	public static final int attrIndex303 = 0;
	public static final int attrIndex304 = 18;
	public static final int attrIndex305 = 35;
	public static final int attrIndex306 = 7;
	public static final int attrIndex307 = 2;
	public static final int attrIndex308 = 1;
	public static final int attrIndex309 = 19;
	public static final int attrIndex310 = 0;
	public static final int attrIndex311 = 36;
	public static final int attrIndex312 = 8;
	public static final int attrIndex313 = 3;
	public static final int attrIndex314 = 20;
	public static final int attrIndex315 = 1;
	public static final int attrIndex316 = 37;
	public static final int attrIndex317 = 9;
	public static final int attrIndex318 = 4;
	public static final int attrIndex319 = 0;
	public static final int attrIndex320 = 0;
	public static final int attrIndex321 = 21;
	public static final int attrIndex322 = 2;
	public static final int attrIndex323 = 38;
	public static final int attrIndex324 = 0;
	public static final int attrIndex325 = 10;
	public static final int attrIndex326 = 5;
	public static final int attrIndex327 = 1;
	public static final int attrIndex328 = 3;
	public static final int attrIndex329 = 39;
	public static final int attrIndex330 = 1;
	public static final int attrIndex331 = 11;
	public static final int attrIndex332 = 6;
	public static final int attrIndex333 = 2;
	public static final int attrIndex334 = 0;
	public static final int attrIndex335 = 4;
	public static final int attrIndex336 = 40;
	public static final int attrIndex337 = 2;
	public static final int attrIndex338 = 12;
	public static final int attrIndex339 = 7;
	public static final int attrIndex340 = 1;
	public static final int attrIndex341 = 0;
	public static final int attrIndex342 = 5;
	public static final int attrIndex343 = 41;
	public static final int attrIndex344 = 3;
	public static final int attrIndex345 = 13;
	public static final int attrIndex346 = 8;
	public static final int attrIndex347 = 0;
	public static final int attrIndex348 = 1;
	public static final int attrIndex349 = 6;
	/**
	 * This is the last position constant. Like the others it is a static final int set from a
	 * literal, so the Java compiler copies the value 42 straight into each class that uses it.
	 * Changing it here has no effect on those classes until they are recompiled as well.
	 */
	public static final int attrIndex350 = 42;


    /**
     * A final class whose other members are all static gets a public no-argument constructor here.
     * An instance carries no state, and the data is reached through the class name rather than
     * through an object.
     */
    public AttrIndexTable() {
    }

	/**
	 * attrIds001 holds 29 ids (three rows of 8 and one of 5), so its valid positions run from 0 to
	 * 28; position 4, for example, reads 2130968872. The final modifier fixes only the array
	 * reference, so an assignment such as attrIds001[0] = x would change the shared contents seen
	 * by every reader of this field.
	 */
	public static final int attrIds001[] = {
		2130968655, 2130968662, 2130968663, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875,
		2130968876, 2130968914, 2130968947, 2130968948, 2130968987, 2130969104, 2130969111, 2130969117,
		2130969118, 2130969122, 2130969143, 2130969166, 2130969306, 2130969432, 2130969492, 2130969512,
		2130969513, 2130969645, 2130969649, 2130969784, 2130969797,
	};

	/**
	 * This array has one element, so its only valid position is 0. The same id, 16842931, also
	 * opens attrIds040, attrIds065 and attrIds096, which shows that one id can head several arrays
	 * while each array keeps its own numbering.
	 */
	public static final int attrIds002[] = {
		16842931,
	};

	/**
	 * The single id here, 16843071, also sits at position 11 of attrIds035 and position 3 of
	 * attrIds125. A position of 0 that fits this array would read a different attribute in either
	 * of those.
	 */
	public static final int attrIds003[] = {
		16843071,
	};

	/**
	 * This array has no elements, so it has no valid position: any indexed read throws
	 * ArrayIndexOutOfBoundsException, and a loop over it sees no ids at all.
	 */
	public static final int attrIds004[] = {
	};

	/**
	 * Of these six ids, the first two (2130968655 and 2130968662) also begin attrIds001. The third
	 * differs (2130968808 here, 2130968663 there), so positions 0 and 1 happen to agree between
	 * the two arrays while position 2 does not.
	 */
	public static final int attrIds005[] = {
		2130968655, 2130968662, 2130968808, 2130969104, 2130969649, 2130969797,
	};

	/**
	 * Two ids, so the valid positions are 0 and 1.
	 */
	public static final int attrIds006[] = {
		2130969015, 2130969149,
	};

	/**
	 * Eight ids, with valid positions 0 to 7. The leading id, 16842994, also appears at position 1
	 * of both attrIds121 and attrIds135.
	 */
	public static final int attrIds007[] = {
		16842994, 2130968716, 2130968717, 2130969294, 2130969295, 2130969427, 2130969590, 2130969594,
	};

	/**
	 * These six ids match attrIds116 entry for entry. The two fields are still separate array
	 * objects, so writing one element of either array leaves the other unchanged.
	 */
	public static final int attrIds008[] = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
	};

	/**
	 * Two ids. The id at position 1, 16843161, is also the only entry of attrIds117 and the first
	 * entry of attrIds010, at position 0 in both.
	 */
	public static final int attrIds009[] = {
		16842960, 16843161,
	};

	public static final int attrIds010[] = {
		16843161, 16843849, 16843850, 16843851,
	};

	/**
	 * Eight ids, with 2130968987 at position 3. The same id is at position 12 in attrIds001,
	 * position 1 in attrIds021 and position 0 in attrIds043, which is why a position constant
	 * cannot be reused between arrays even for the same attribute.
	 */
	public static final int attrIds011[] = {
		16842964, 16843919, 16844096, 2130968987, 2130969016, 2130969284, 2130969285, 2130969634,
	};

	public static final int attrIds012[] = {
		2130969628, 2130969629, 2130969631, 2130969632,
	};

	public static final int attrIds013[] = {
		2130969279, 2130969280, 2130969281,
	};

	public static final int attrIds014[] = {
		16843033, 2130969617, 2130969782, 2130969783,
	};

	public static final int attrIds015[] = {
		16843074, 2130969778, 2130969779, 2130969780,
	};

	public static final int attrIds016[] = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
	};

	/**
	 * 22 ids (rows of 8, 8 and 6), with positions 0 to 21. The id at position 0, 16842804, also
	 * leads attrIds016, attrIds026, attrIds081, attrIds126 and attrIds128.
	 */
	public static final int attrIds017[] = {
		16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968963, 2130968964,
		2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968991, 2130969048,
		2130969081, 2130969090, 2130969194, 2130969287, 2130969699, 2130969754,
	};

	/**
	 * Well over a hundred ids across sixteen rows. In an array this long, a constant that is off
	 * by one still lands inside the bounds and quietly reads the neighbouring attribute instead of
	 * failing, so positions into it need exact recounting after any edit.
	 */
	public static final int attrIds018[] = {
		16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
		2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
		2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
		2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
		2130968610, 2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968648,
		2130968691, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720,
		2130968754, 2130968764, 2130968821, 2130968822, 2130968823, 2130968825, 2130968826, 2130968827,
		2130968828, 2130968845, 2130968847, 2130968858, 2130968886, 2130968938, 2130968943, 2130968944,
		2130968953, 2130968958, 2130968975, 2130968976, 2130968980, 2130968981, 2130968983, 2130969117,
		2130969136, 2130969290, 2130969291, 2130969292, 2130969293, 2130969296, 2130969297, 2130969298,
		2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969462, 2130969463,
		2130969464, 2130969491, 2130969493, 2130969520, 2130969522, 2130969523, 2130969524, 2130969554,
		2130969559, 2130969561, 2130969562, 2130969605, 2130969606, 2130969662, 2130969722, 2130969724,
		2130969725, 2130969726, 2130969728, 2130969729, 2130969730, 2130969731, 2130969742, 2130969743,
		2130969799, 2130969800, 2130969802, 2130969803, 2130969848, 2130969863, 2130969864, 2130969865,
		2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872,
	};

	public static final int attrIds019[] = {
		2130968656, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969119, 2130969120,
		2130969355, 2130969440, 2130969846, 2130969847,
	};

	public static final int attrIds020[] = {
		16843065, 2130969109, 2130969144, 2130969388, 2130969579, 2130969581, 2130969811, 2130969814,
		2130969816,
	};

	/**
	 * Twelve ids. The id at position 0, 2130968664, also appears at position 3 of attrIds023 and
	 * attrIds128.
	 */
	public static final int attrIds021[] = {
		2130968664, 2130968987, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969112,
		2130969431, 2130969455, 2130969457, 2130969458,
	};

	public static final int attrIds022[] = {
		16843072, 2130969160,
	};

	/**
	 * 22 ids (rows of 8, 8 and 6). The seven ids from 2130969312 to 2130969461 sit at positions 13
	 * to 19 here and make up all of attrIds057 at positions 0 to 6. A position in attrIds057 plus
	 * 13 therefore gives the same id here; for example, 2130969455 is at 3 there and at 16 here.
	 */
	public static final int attrIds023[] = {
		16843039, 16843040, 16843840, 2130968664, 2130968678, 2130968679, 2130968680, 2130968681,
		2130968682, 2130968684, 2130968685, 2130968686, 2130969097, 2130969312, 2130969313, 2130969314,
		2130969455, 2130969457, 2130969458, 2130969461, 2130969571, 2130969574,
	};

	public static final int attrIds024[] = {
		2130968631,
	};

	/**
	 * Thirteen ids. The opening pair 16843071 and 16843072 also appears, in the same order, at
	 * positions 11 and 12 of attrIds035.
	 */
	public static final int attrIds025[] = {
		16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736,
		2130968877, 2130968878, 2130968880, 2130968881, 2130968883,
	};

	/**
	 * 42 ids (rows of 9, 8, 8, 8, 8 and 1), so the valid positions run from 0 to 41. The ids
	 * 2130969571 and 2130969574 sit next to each other near the end, as they do in several other
	 * arrays.
	 */
	public static final int attrIds026[] = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968757, 2130968758,
		2130968762, 2130968763, 2130968765, 2130968766, 2130968767, 2130968769, 2130968770, 2130968771,
		2130968772, 2130968773, 2130968774, 2130968775, 2130968780, 2130968781, 2130968782, 2130968784,
		2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969003,
		2130969110, 2130969123, 2130969128, 2130969536, 2130969571, 2130969574, 2130969586, 2130969744,
		2130969759,
	};

	public static final int attrIds027[] = {
		2130968756, 2130968776, 2130968777, 2130968778, 2130969563, 2130969595, 2130969597,
	};

	public static final int attrIds028[] = {
		2130969145, 2130969147, 2130969148,
	};

	public static final int attrIds029[] = {
		2130968797, 2130968800,
	};

	public static final int attrIds030[] = {
		2130968798, 2130969343, 2130969564,
	};

	public static final int attrIds031[] = {
		2130968812, 2130968813, 2130968814, 2130968884, 2130969018, 2130969019, 2130969020, 2130969021,
		2130969022, 2130969023, 2130969024, 2130969025, 2130969032, 2130969092, 2130969359, 2130969549,
		2130969551, 2130969635, 2130969784, 2130969786, 2130969787, 2130969794, 2130969798,
	};

	public static final int attrIds032[] = {
		2130969209, 2130969210,
	};

	public static final int attrIds033[] = {
		16843173, 16843551, 16844359, 2130968632, 2130969190,
	};

	public static final int attrIds034[] = {
		16843015, 2130968714, 2130968721, 2130968722,
	};

	/**
	 * This long array shares most of its ids with attrIds038 and attrIds063. The ids stay in the
	 * same order, but they do not sit at the same positions, so positions cannot be shared among
	 * the three arrays.
	 */
	public static final int attrIds035[] = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968638,
		2130968673, 2130968674, 2130968675, 2130968749, 2130968866, 2130968867, 2130968962, 2130969061,
		2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
		2130969070, 2130969071, 2130969072, 2130969073, 2130969075, 2130969076, 2130969077, 2130969078,
		2130969079, 2130969100, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
		2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
		2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
		2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
		2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
		2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
		2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
		2130969269, 2130969272, 2130969283, 2130969421, 2130969422, 2130969470, 2130969478, 2130969484,
		2130969514, 2130969515, 2130969516, 2130969819, 2130969821, 2130969823, 2130969853,
	};

	public static final int attrIds036[] = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674, 2130968675,
		2130968749, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968863, 2130968866,
		2130968867, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
		2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969075, 2130969076,
		2130969077, 2130969078, 2130969079, 2130969100, 2130969202, 2130969211, 2130969212, 2130969213,
		2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
		2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
		2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
		2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
		2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
		2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265,
		2130969266, 2130969267, 2130969268, 2130969269, 2130969272, 2130969277, 2130969283,
	};

	public static final int attrIds037[] = {
		2130968869, 2130969483,
	};

	/**
	 * This array inserts 16843189 and 16843190 after 16843072, so 16843551 is at position 15 here
	 * but at position 13 in attrIds035. Further insertions and omissions later on, such as
	 * 2130968862 appearing here and 2130969229 not appearing, change the offset again.
	 */
	public static final int attrIds038[] = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968637, 2130968638, 2130968673, 2130968674, 2130968675, 2130968749, 2130968862, 2130968866,
		2130968867, 2130968936, 2130968962, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
		2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
		2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969100, 2130969211, 2130969212,
		2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
		2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
		2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
		2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969253, 2130969254,
		2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969266,
		2130969267, 2130969268, 2130969269, 2130969272, 2130969283, 2130969421, 2130969422, 2130969470,
		2130969478, 2130969484, 2130969516, 2130969821, 2130969823,
	};

	public static final int attrIds039[] = {
		2130969189, 2130969633,
	};

	/**
	 * Seven ids, led by 16842931, the only entry of attrIds002. In this array, valid positions run
	 * from 0 to 6.
	 */
	public static final int attrIds040[] = {
		16842931, 2130969206, 2130969207, 2130969208, 2130969257, 2130969270, 2130969271,
	};

	public static final int attrIds041[] = {
		2130968646, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915,
		2130968916, 2130968917, 2130969384,
	};

	public static final int attrIds042[] = {
		2130968644, 2130968645, 2130968672, 2130968820, 2130968967, 2130969096, 2130969604, 2130969766,
	};

	public static final int attrIds043[] = {
		2130968987,
	};

	public static final int attrIds044[] = {
		2130968811, 2130968987, 2130969026, 2130969110, 2130969586, 2130969591,
	};

	public static final int attrIds045[] = {
		2130968676, 2130968677,
	};

	/**
	 * Seventeen ids, with positions 0 to 16. This array, like attrIds026, holds 2130969571 and
	 * 2130969574 next to each other.
	 */
	public static final int attrIds046[] = {
		16842766, 2130968664, 2130968665, 2130968690, 2130968987, 2130969003, 2130969038, 2130969039,
		2130969110, 2130969121, 2130969357, 2130969509, 2130969536, 2130969571, 2130969574, 2130969586,
		2130969841,
	};

	/**
	 * The only id here, 2130968676, is also the first entry of attrIds045, so position 0 reads the
	 * same id in both arrays.
	 */
	public static final int attrIds047[] = {
		2130968676,
	};

	public static final int attrIds048[] = {
		2130969177, 2130969288,
	};

	public static final int attrIds049[] = {
		2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
	};

	public static final int attrIds050[] = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969080, 2130969089, 2130969090, 2130969091,
		2130969829,
	};

	public static final int attrIds051[] = {
		16843017, 16843264, 2130969093,
	};

	/**
	 * Three ids. The id 16842961 is at position 2 here but at position 1 in attrIds053, which has
	 * no 16842960 between the other two.
	 */
	public static final int attrIds052[] = {
		16842755, 16842960, 16842961,
	};

	public static final int attrIds053[] = {
		16842755, 16842961,
	};

	public static final int attrIds054[] = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051,
	};

	public static final int attrIds055[] = {
		16843173, 16844052,
	};

	public static final int attrIds056[] = {
		2130968634, 2130968687, 2130968708, 2130968885, 2130968905, 2130969137, 2130969138, 2130969139,
		2130969140, 2130969453, 2130969538, 2130969539, 2130969541, 2130969855,
	};

	/**
	 * These seven ids are the same run that appears at positions 13 to 19 of attrIds023, here
	 * counted from 0.
	 */
	public static final int attrIds057[] = {
		2130969312, 2130969313, 2130969314, 2130969455, 2130969457, 2130969458, 2130969461,
	};

	public static final int attrIds058[] = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130968907, 2130969095, 2130969421, 2130969423, 2130969819, 2130969821,
		2130969823,
	};

	/**
	 * 21 ids (rows of 9, 8 and 4). attrIds061 differs only near the end: it adds 2130969856 before
	 * 2130969857 and drops 2130969861. As a result, 2130969857 is at position 17 here and at
	 * position 18 there.
	 */
	public static final int attrIds059[] = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968907, 2130969095, 2130969421, 2130969423, 2130969821, 2130969823, 2130969857,
		2130969858, 2130969859, 2130969860, 2130969861,
	};

	public static final int attrIds060[] = {
		2130968907, 2130968962, 2130969095, 2130969187, 2130969423, 2130969470, 2130969472, 2130969473,
		2130969474, 2130969475, 2130969598, 2130969821,
	};

	/**
	 * Also 21 ids. After position 15 it runs one place later than attrIds059, as described on that
	 * array.
	 */
	public static final int attrIds061[] = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968907, 2130969095, 2130969421, 2130969423, 2130969821, 2130969823, 2130969856,
		2130969857, 2130969858, 2130969859, 2130969860,
	};

	public static final int attrIds062[] = {
		2130969095, 2130969423, 2130969424, 2130969425, 2130969442, 2130969444, 2130969445, 2130969826,
		2130969827, 2130969828, 2130969850, 2130969851, 2130969852,
	};

	/**
	 * Another long array that overlaps attrIds035 and attrIds036 but starts its run of 2130969211
	 * onward at a different position. Each array's positions have to be counted on their own.
	 */
	public static final int attrIds063[] = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968673, 2130968674, 2130968675, 2130968749, 2130968866, 2130968867, 2130969100, 2130969211,
		2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
		2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
		2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
		2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
		2130969244, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
		2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264,
		2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969272, 2130969283, 2130969356,
		2130969361, 2130969387, 2130969391,
	};

	public static final int attrIds064[] = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968948, 2130968956, 2130969381, 2130969585,
	};

	public static final int attrIds065[] = {
		16842931, 16842996, 16842997, 16843137,
	};

	public static final int attrIds066[] = {
		2130969142, 2130969146,
	};

	public static final int attrIds067[] = {
		16843436, 16843437,
	};

	public static final int attrIds068[] = {
		2130968657, 2130968658, 2130968659, 2130968660,
	};

	public static final int attrIds069[] = {
		2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
	};

	public static final int attrIds070[] = {
		16843296, 2130969592, 2130969593,
	};

	public static final int attrIds071[] = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968893,
		2130968987, 2130969122, 2130969124, 2130969125, 2130969126, 2130969129, 2130969130, 2130969536,
		2130969571, 2130969574, 2130969636, 2130969637,
	};

	public static final int attrIds072[] = {
		2130968755, 2130969563, 2130969597,
	};

	public static final int attrIds073[] = {
		16843277, 2130968923, 2130968924, 2130968925, 2130968926, 2130969438, 2130969521, 2130969873,
		2130969874, 2130969875,
	};

	public static final int attrIds074[] = {
		16843191, 16843192, 16843193, 16843194, 2130969158, 2130969170, 2130969171, 2130969178,
		2130969179, 2130969183,
	};

	public static final int attrIds075[] = {
		16843237, 2130968733, 2130968757, 2130968759, 2130968760, 2130968761, 2130968762, 2130969536,
		2130969571, 2130969574, 2130969630, 2130969636, 2130969637,
	};

	/**
	 * Three ids. 2130969842 sits at position 2 here, at position 1 in attrIds078 and at position 0
	 * in attrIds120: one id at three different positions.
	 */
	public static final int attrIds076[] = {
		2130968721, 2130968748, 2130969842,
	};

	public static final int attrIds077[] = {
		2130968949, 2130968954, 2130968955, 2130968957, 2130969195,
	};

	public static final int attrIds078[] = {
		2130968721, 2130969842,
	};

	/**
	 * This array is just the pair 2130969571 and 2130969574. The same adjacent pair appears at
	 * positions 7 and 8 of attrIds110, at 20 and 21 of attrIds023, and at 57 and 58 of attrIds125.
	 */
	public static final int attrIds079[] = {
		2130969571, 2130969574,
	};

	/**
	 * This array and attrIds081 differ only at position 0 (16843958 here, 16842804 there).
	 * Positions 1 and 2 read the same ids in both.
	 */
	public static final int attrIds080[] = {
		16843958, 16844159, 2130969287,
	};

	public static final int attrIds081[] = {
		16842804, 16844159, 2130969287,
	};

	public static final int attrIds082[] = {
		2130968799, 2130969188,
	};

	public static final int attrIds083[] = {
		2130969307, 2130969309, 2130969431, 2130969646, 2130969785,
	};

	public static final int attrIds084[] = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
	};

	/**
	 * 23 ids (rows of 9, 9 and 5), so the valid positions run from 0 to 22.
	 */
	public static final int attrIds085[] = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968615, 2130968633, 2130968870,
		2130969129, 2130969130, 2130969441, 2130969580, 2130969805,
	};

	public static final int attrIds086[] = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969508, 2130969638,
	};

	public static final int attrIds087[] = {
		2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
	};

	public static final int attrIds088[] = {
		2130968637, 2130968638, 2130968962, 2130969420, 2130969422, 2130969470, 2130969514, 2130969515,
		2130969516, 2130969821,
	};

	public static final int attrIds089[] = {
		2130969443, 2130969446,
	};

	public static final int attrIds090[] = {
		2130968641, 2130968906, 2130969202, 2130969398, 2130969421, 2130969587,
	};

	public static final int attrIds091[] = {
		2130968927, 2130969203,
	};

	public static final int attrIds092[] = {
		2130969696, 2130969697, 2130969698,
	};

	public static final int attrIds093[] = {
		16843093, 16843097, 16843173, 2130969311, 2130969571,
	};

	public static final int attrIds094[] = {
		2130968664, 2130968987, 2130969156, 2130969157, 2130969162, 2130969163, 2130969167, 2130969168,
		2130969169, 2130969181, 2130969182, 2130969183, 2130969193, 2130969382,
	};

	public static final int attrIds095[] = {
		2130969103, 2130969165, 2130969383, 2130969455, 2130969461,
	};

	/**
	 * 35 ids (four rows of 8 and one of 3), so the valid positions run from 0 to 34.
	 */
	public static final int attrIds096[] = {
		16842931, 16842964, 16842973, 16843039, 2130968693, 2130968954, 2130968955, 2130968973,
		2130968987, 2130969103, 2130969157, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164,
		2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
		2130969180, 2130969183, 2130969184, 2130969382, 2130969571, 2130969574, 2130969640, 2130969641,
		2130969642, 2130969643, 2130969806,
	};

	public static final int attrIds097[] = {
		2130968795, 2130969694,
	};

	public static final int attrIds098[] = {
		2130968647, 2130968959, 2130968960, 2130968961, 2130969286, 2130969352, 2130969360, 2130969426,
		2130969436, 2130969448, 2130969537, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616,
		2130969807, 2130969808, 2130969809,
	};

	public static final int attrIds099[] = {
		16843126, 16843465, 2130969452,
	};

	/**
	 * A one-element array, so 0 is its only valid position.
	 */
	public static final int attrIds100[] = {
		2130969627,
	};

	public static final int attrIds101[] = {
		16842972, 16843551, 2130969245, 2130969421, 2130969853,
	};

	/**
	 * The only id, 2130969343, is also at position 1 of attrIds030.
	 */
	public static final int attrIds102[] = {
		2130969343,
	};

	public static final int attrIds103[] = {
		2130969389, 2130969845,
	};

	public static final int attrIds104[] = {
		2130969454, 2130969460,
	};

	public static final int attrIds105[] = {
		16842948, 16842987, 16842993, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
		2130969204, 2130969535, 2130969603, 2130969618,
	};

	public static final int attrIds106[] = {
		2130969151,
	};

	public static final int attrIds107[] = {
		2130968683,
	};

	public static final int attrIds108[] = {
		16842970, 16843039, 16843296, 16843364, 2130968801, 2130968861, 2130968929, 2130969098,
		2130969131, 2130969201, 2130969517, 2130969518, 2130969552, 2130969553, 2130969644, 2130969653,
		2130969854,
	};

	public static final int attrIds109[] = {
		2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968894, 2130968895, 2130968896,
		2130968897, 2130968898,
	};

	public static final int attrIds110[] = {
		2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130969571,
		2130969574, 2130969636, 2130969637,
	};

	public static final int attrIds111[] = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969101, 2130969102, 2130969191, 2130969192,
		2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969775, 2130969776, 2130969777,
		2130969781, 2130969811, 2130969812, 2130969813, 2130969815,
	};

	public static final int attrIds112[] = {
		2130969600, 2130969601, 2130969602,
	};

	public static final int attrIds113[] = {
		16843039, 2130968613, 2130968639, 2130968661, 2130968664, 2130968665, 2130968987, 2130969353,
	};

	public static final int attrIds114[] = {
		16842930, 16843126, 16843131, 16843362, 2130969492,
	};

	public static final int attrIds115[] = {
		16842960, 2130968868,
	};

	/**
	 * This array has the same six ids, in the same order, as attrIds008, but it is a separate
	 * object. Editing one of the two arrays does not change the other.
	 */
	public static final int attrIds116[] = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
	};

	public static final int attrIds117[] = {
		16843161,
	};

	public static final int attrIds118[] = {
		2130968930,
	};

	public static final int attrIds119[] = {
		16843044, 16843045, 16843074, 2130969589, 2130969611, 2130969658, 2130969659, 2130969663,
		2130969772, 2130969773, 2130969774, 2130969810, 2130969817, 2130969818,
	};

	/**
	 * A single-entry array holding 2130969842, the id that also appears in attrIds076 and
	 * attrIds078.
	 */
	public static final int attrIds120[] = {
		2130969842,
	};

	public static final int attrIds121[] = {
		16842754, 16842994, 16843087,
	};

	/**
	 * 26 ids between 2130969666 and 2130969693 in ascending order. Not every number in that span
	 * is present (2130969688 and 2130969690 do not appear), so an id's position cannot be worked
	 * out by subtracting the first id.
	 */
	public static final int attrIds122[] = {
		2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673,
		2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681,
		2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969689, 2130969691,
		2130969692, 2130969693,
	};

	public static final int attrIds123[] = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969081, 2130969090, 2130969699, 2130969754,
	};

	public static final int attrIds124[] = {
		2130969749,
	};

	/**
	 * 67 ids, so the last valid position is 66, the largest position constant in the class. In
	 * this array the pair 2130969571 and 2130969574 sits at positions 57 and 58.
	 */
	public static final int attrIds125[] = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968697, 2130968698,
		2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706,
		2130968707, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968995,
		2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969007, 2130969008, 2130969009,
		2130969010, 2130969011, 2130969012, 2130969013, 2130969017, 2130969105, 2130969106, 2130969107,
		2130969108, 2130969113, 2130969114, 2130969115, 2130969116, 2130969465, 2130969466, 2130969467,
		2130969468, 2130969469, 2130969480, 2130969481, 2130969482, 2130969505, 2130969506, 2130969507,
		2130969571, 2130969574, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969650,
		2130969651, 2130969652,
	};

	public static final int attrIds126[] = {
		16842804, 2130969001, 2130969002,
	};

	/**
	 * 30 ids (three rows of 8 and one of 6), so the valid positions run from 0 to 29.
	 */
	public static final int attrIds127[] = {
		16842927, 16843072, 2130968715, 2130968809, 2130968810, 2130968871, 2130968872, 2130968873,
		2130968874, 2130968875, 2130968876, 2130969306, 2130969308, 2130969354, 2130969382, 2130969429,
		2130969430, 2130969492, 2130969645, 2130969647, 2130969648, 2130969784, 2130969788, 2130969789,
		2130969790, 2130969791, 2130969792, 2130969793, 2130969795, 2130969796,
	};

	public static final int attrIds128[] = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664,
	};

	/**
	 * Twelve ids. Compared with attrIds058, this array has no 16843551, so 16843552 moves from
	 * position 1 there to position 0 here.
	 */
	public static final int attrIds129[] = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969819,
	};

	public static final int attrIds130[] = {
		16842960, 2130968654, 2130968864, 2130968865, 2130968978, 2130969203, 2130969418, 2130969470,
		2130969619, 2130969820, 2130969822,
	};

	/**
	 * Five ids. The id at position 0, 2130968868, is at position 1 of attrIds115.
	 */
	public static final int attrIds131[] = {
		2130968868, 2130969530, 2130969531, 2130969532, 2130969533,
	};

	public static final int attrIds132[] = {
		16842752, 16842970, 2130969456, 2130969459, 2130969764,
	};

	public static final int attrIds133[] = {
		16842964, 2130968664, 2130968665,
	};

	/**
	 * The only id, 16842948, is also the first entry of attrIds035, attrIds036, attrIds038 and
	 * attrIds063, and the second entry of attrIds064.
	 */
	public static final int attrIds134[] = {
		16842948,
	};

	/**
	 * This is the last array, with three ids. Its first id, 16842960, also opens attrIds009,
	 * attrIds115 and attrIds130, so position 0 reads the same id in all four.
	 */
	public static final int attrIds135[] = {
		16842960, 16842994, 16842995,
	};

}
